package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import timber.log.Timber;

/**
 * Delegate that creates and binds the View Holder for an "checkbox" selection.
 */

public class CheckBoxSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;
    private CheckboxValueSelectionChangeListener mCheckboxValueSelectionChangeListener;

    /**
     * Constructor that creates a instance of the delegate and set the parameters that we need it.
     *
     * @param activity                  Activity from which this delegate is used.
     * @param onClickListener           View Click listener
     * @param checkboxValueSelectionChangeListener Listener notified when an on/off value is selected.
     */
    public CheckBoxSelectionDelegate(Activity activity,
                                     View.OnClickListener onClickListener,
                                     CheckboxValueSelectionChangeListener checkboxValueSelectionChangeListener) {
        Timber.d("Creating Check Box Selection Delegate");
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
        mCheckboxValueSelectionChangeListener = checkboxValueSelectionChangeListener;
    }

    @Override
    public boolean isForViewType(List<DisplayableItem> items, int position) {
        // The cast runs before onBindViewHolder's instanceof check. A non-feature item throws
        // here.
        return ((DisplayableConfigurationFeature) items.get(position)).isCheckBoxViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
        // layout params.
        View v = mLayoutInflater.inflate(R.layout.view_list_item_checkbox, parent, false);
        // A click anywhere on the row goes to the adapter's shared click listener.
        v.setOnClickListener(mOnClickListener);
        return new CheckBoxSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder) {
        CheckBoxSelectionViewHolder checkBoxSelectionViewHolder = (CheckBoxSelectionViewHolder) holder;

        // Binding is skipped for other item types, so a recycled holder keeps the contents of its
        // previous item.
        if (!(items.get(position) instanceof DisplayableConfigurationFeature)) {
            return;
        }

        DisplayableConfigurationFeature feature = ((DisplayableConfigurationFeature) items.get(position));

        // configurationValue may be null. Null is shown as unchecked below.
        ConfigurationValue configurationValue = feature.getValueAtIndex(feature.getSelectedValueIndex());

        // Detach the listener of a recycled holder so it doesn't fire for the previous feature
        checkBoxSelectionViewHolder.mConfigurationValueSwitch.setOnCheckedChangeListener(null);

        // The switch is checked only for a non-null "on" value. A null value or an "off" value
        // both show unchecked.
        if (configurationValue != null && configurationValue.isOnValue()) {
            checkBoxSelectionViewHolder.mConfigurationValueSwitch.setChecked(true);
        } else {
            checkBoxSelectionViewHolder.mConfigurationValueSwitch.setChecked(false);
        }

        checkBoxSelectionViewHolder.mConfigurationNameTextView.setText(feature.getName());

        // Attached only after the state above is set, so binding never reports a selection. The
        // lambda captures this row's feature, so a recycled holder gets a fresh one on each bind.
        checkBoxSelectionViewHolder.mConfigurationValueSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ConfigurationValue selectedValue;
            if (isChecked) {
                // Toggling selects the feature's first on or first off value, not necessarily the
                // value that was selected before.
                selectedValue = feature.getFirstOnValue();
            } else {
                selectedValue = feature.getFirstOffValue();
            }
            // The index is stored on the feature before the listener runs, so the listener already
            // sees the new selection.
            feature.setSelectedValueIndex(selectedValue.getIndex());

            // There is no null check here, so the constructor needs a non-null listener for
            // toggles to work.
            mCheckboxValueSelectionChangeListener.onSelectionChange(selectedValue);
        });
    }

    /**
     * Listener used to notify of change in value selection.
     */
    public interface CheckboxValueSelectionChangeListener {
        /**
         * Called when an on/off value is selected.
         *
         * @param valueThatWasSelected Value that the user selected.
         */
        void onSelectionChange(ConfigurationValue valueThatWasSelected);
    }
}
