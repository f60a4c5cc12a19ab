package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import timber.log.Timber;

/**
 * Delegate that creates and binds the View Holder for the default selection View Holder.
 */

public class DefaultSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    /**
     * Constructor that creates a instance of the delegate and set the parameters that we need it.
     *
     * @param activity        Activity from which this delegate is used.
     * @param onClickListener View Click listener
     */
    public DefaultSelectionDelegate(Activity activity, View.OnClickListener onClickListener) {
        Timber.d("Creating Default Delegate");
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = mLayoutInflater.inflate(R.layout.view_list_item_default, parent, false);
        v.setOnClickListener(mOnClickListener);
        // The whole row forwards clicks to the adapter's shared listener, the same as the other
        // delegates.
        return new DefaultSelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder) {
        // Checked before the cast so a non-feature item leaves the holder as it was instead of
        // throwing.
        if (!(items.get(position) instanceof DisplayableConfigurationFeature)) {
            return;
        }
        DefaultSelectionViewHolder defaultSelectionViewHolder = (DefaultSelectionViewHolder) holder;
        // The holder binds ConfigurationFeature, so every DisplayableConfigurationFeature is
        // passed to it as one.
        defaultSelectionViewHolder.bindElement(((DisplayableConfigurationFeature) items.get(position)));
    }

    @Override
    public boolean isForViewType(List<DisplayableItem> items, int position) {
        // Returns true for every position. Adding it with addDelegate could let it take items
        // meant for the seek bar or checkbox rows, so it is set only as the fallback.
        return true;
    }
}
