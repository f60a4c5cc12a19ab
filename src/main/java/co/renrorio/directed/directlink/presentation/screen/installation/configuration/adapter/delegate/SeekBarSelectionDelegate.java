/*
 * Builds and binds slider rows for features whose view type is seek bar. Each row shows the
 * feature name, the current value and an expandable seek bar with minus and plus buttons. Binding
 * copies the item's range, selected index and expanded flag into the recycled holder, then
 * attaches listeners that close over that item. Dragging updates the label as it moves. On
 * release, the progress is written back as the selected index and the changed-listener is
 * notified. The buttons step by one and write back without notifying.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

/**
 * Delegate that creates and binds the View Holder for an "expandable" selection.
 */

public class SeekBarSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    /**
     * Set on each row's root view so a tap anywhere on the row reaches the adapter's item click
     * callback.
     */
    private View.OnClickListener mOnViewGroupClickListener;
    /**
     * May be null, so onStopTrackingTouch checks it before calling.
     */
    private OnSeekBarFeatureChangedListener mOnSeekBarFeatureChangedListener;

    /**
     * Constructor that creates a instance of the delegate and set the parameters that we need it.
     *
     * @param activity                Activity from which this delegate is used.
     * @param onViewGroupClickListener View Click listener
     * @param onSeekBarFeatureChangedListener Listener notified when the user releases the seek bar.
     */
    public SeekBarSelectionDelegate(Activity activity,
                                    View.OnClickListener onViewGroupClickListener,
                                    OnSeekBarFeatureChangedListener onSeekBarFeatureChangedListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnViewGroupClickListener = onViewGroupClickListener;
        mOnSeekBarFeatureChangedListener = onSeekBarFeatureChangedListener;
    }

    /**
     * The adapter registers this delegate before the checkbox delegate, so it is asked first. The
     * cast requires every item in the list to be a DisplayableConfigurationFeature.
     */
    @Override
    public boolean isForViewType(List<DisplayableItem> items, int position) {
        return ((DisplayableConfigurationFeature) items.get(position)).isSeekBarViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself.
        View v = mLayoutInflater.inflate(R.layout.view_list_item_slider, parent, false);
        v.setOnClickListener(mOnViewGroupClickListener);
        return new SeekBarSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder) {
        SeekBarSelectionViewHolder seekBarSelectionViewHolder = (SeekBarSelectionViewHolder) holder;

        if (!(items.get(position) instanceof DisplayableConfigurationFeature)) {
            return;
        }

        DisplayableConfigurationFeature item = ((DisplayableConfigurationFeature) items.get(position));

        // set Seek Bar limits
        seekBarSelectionViewHolder.mSeekBar.setOnSeekBarChangeListener(null);
        // The listener was detached just above so that setMax and setProgress, which can change
        // progress, do not run the previous binding's listener. That listener captured another
        // item and its label.
        seekBarSelectionViewHolder.mSeekBar.setMax(item.getRangeMax());
        // Only used for keyboard arrow steps; the plus and minus buttons below always move by one.
        seekBarSelectionViewHolder.mSeekBar.setKeyProgressIncrement(item.getRangeIncrement());

        // get current value
        final int currentSelectedValue = item.getSelectedValueIndex();
        // The seek bar itself still starts at zero, so this minimum is enforced inside
        // onProgressChanged rather than on the widget.
        final int itemRangeMin = item.getRangeMin();

        // update seek bar UI
        // Set Seek Bar location
        seekBarSelectionViewHolder.mSeekBar.setProgress(currentSelectedValue);

        // set Expandable Layout status (expanded or collapsed)
        if (item.getExpanded()) {
            // Passing false skips the animation, so a recycled row shows the item's stored state
            // at once.
            seekBarSelectionViewHolder.mExpandableLayout.expand(false);
        } else {
            seekBarSelectionViewHolder.mExpandableLayout.collapse(false);
        }

        // set the name of the feature (the button label to expand the options)
        seekBarSelectionViewHolder.mExpandButtonName.setText(item.getName());

        // set the expand button value
        seekBarSelectionViewHolder.mExpandButtonValue.setText(String.valueOf(currentSelectedValue));


        // set the listener to update values
        seekBarSelectionViewHolder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires for both drags and programmatic changes, including the plus and minus buttons.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int passedProgress = progress;
                // Clamps values below the range minimum. For example, with a minimum of 5, a drag
                // to 2 is pushed back to 5; that setProgress call re-enters this method with 5,
                // which passes unchanged.
                if (progress < itemRangeMin) {
                    passedProgress = itemRangeMin;
                    seekBar.setProgress(passedProgress);
                }

                // Only the label follows the drag; the item itself is not written until the touch
                // ends.
                seekBarSelectionViewHolder.mExpandButtonValue.setText(String.valueOf(passedProgress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs only when a touch drag ends, so it is the only path in this class that notifies
            // the changed-listener.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Persist the selected index
                int selectedProgress = seekBar.getProgress();
                // Progress is stored directly as the selected value index, the same number bind
                // passes to setProgress.
                item.setSelectedValueIndex(selectedProgress);
                // Notify the observer
                if (mOnSeekBarFeatureChangedListener != null) {
                    mOnSeekBarFeatureChangedListener.onSeekBarValueChanged(item, selectedProgress);
                }
            }
        });

        seekBarSelectionViewHolder.mIncreaseValue.setOnClickListener(view -> {
            // The seek bar clamps to max, so at max the same index is simply stored again.
            seekBarSelectionViewHolder.mSeekBar.setProgress(seekBarSelectionViewHolder.mSeekBar.getProgress() + 1);
            item.setSelectedValueIndex(seekBarSelectionViewHolder.mSeekBar.getProgress());
        });

        // setProgress triggers onProgressChanged, which raises the value to the range minimum
        // before it is read back. For example, with a minimum of 3 and progress 3, minus gives 2,
        // which is raised to 3, and 3 is stored.
        seekBarSelectionViewHolder.mDecreaseValue.setOnClickListener(view -> {
            seekBarSelectionViewHolder.mSeekBar.setProgress(seekBarSelectionViewHolder.mSeekBar.getProgress() - 1);
            item.setSelectedValueIndex(seekBarSelectionViewHolder.mSeekBar.getProgress());
        });

    }

    /**
     * Receives the feature and the released progress, which has already been saved as the
     * feature's selected index.
     */
    public interface OnSeekBarFeatureChangedListener {
        void onSeekBarValueChanged(ConfigurationFeature feature, int value);
    }
}
