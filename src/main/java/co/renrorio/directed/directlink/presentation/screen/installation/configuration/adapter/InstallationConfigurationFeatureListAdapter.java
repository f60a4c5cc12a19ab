package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.CheckBoxSelectionDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.DefaultSelectionDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionDelegate;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate Adapter used to instantiate different View Holder type according to the View Type.
 */

public class InstallationConfigurationFeatureListAdapter extends
        RecyclerView.Adapter {

    /**
     * Items to show in the RecyclerView list.
     */
    private List<DisplayableItem> mItems = new ArrayList<>();

    /**
     * Adapter Delegate Manager that will choose the correct delegate and create and bind the view holder.
     */
    private AdapterDelegatesManager<List<DisplayableItem>> mDelegatesManager;

    /**
     * Click listener for the item in the recycler view.
     */
    private OnAdapterItemClickListener mOnViewGroupItemClickListener;

    /**
     * Constructor that will add different Delegate to the AdapterDelegateManager in order to create
     * the correct View according to the View Type.
     *
     * @param activity   Activity from which this adapter is used.
     * @param items      Items to be displayed.
     * @param onSeekBarFeatureChangedListener Callback interface for Seek Bar features.
     * @param checkboxValueSelectionChangeListener Callback interface for Checkbox features.
     */
    public InstallationConfigurationFeatureListAdapter(Activity activity,
                                                       List<DisplayableItem> items,
                                                       SeekBarSelectionDelegate.OnSeekBarFeatureChangedListener
                                                                   onSeekBarFeatureChangedListener,
                                                       CheckBoxSelectionDelegate.CheckboxValueSelectionChangeListener
                                                               checkboxValueSelectionChangeListener) {
        // The caller's list is kept by reference, not copied, so later edits to it reach the
        // adapter without any notify call. getItems returns this same list until setElements
        // replaces it.
        mItems = items;
        mDelegatesManager = new AdapterDelegatesManager<>();
        // One click listener is shared by every delegate. It reads mOnViewGroupItemClickListener
        // on each click, so a listener set after construction still works. Clicks before then are
        // ignored.
        View.OnClickListener onClickListener = (View v) -> {
            if (mOnViewGroupItemClickListener != null) {
                mOnViewGroupItemClickListener.onAdapterViewClick(v);
            }
        };
        // add delegates
        mDelegatesManager.addDelegate(new SeekBarSelectionDelegate(activity, onClickListener,
                onSeekBarFeatureChangedListener))
                .addDelegate(new CheckBoxSelectionDelegate(activity, onClickListener,
                        checkboxValueSelectionChangeListener));
        // DefaultSelectionDelegate claims every position, so it is only registered as the
        // fallback. It handles any feature that neither the seek bar nor the checkbox delegate
        // claims.
        mDelegatesManager.setFallbackDelegate(new DefaultSelectionDelegate(activity, onClickListener));
    }

    /**
     * getter method for items
     *
     * @return all the item that we will show in our recyclerview
     */
    public List<DisplayableItem> getItems() {
        return mItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a DisplayableConfigurationFeature. The seek bar and checkbox
        // delegates cast it here without checking, and anything else throws ClassCastException.
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Passing null turns click forwarding off. It can be set at any time because the shared
     * listener looks it up on each click.
     */
    public void setOnViewGroupItemClickListener(OnAdapterItemClickListener onViewGroupItemClickListener) {
        this.mOnViewGroupItemClickListener = onViewGroupItemClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0..getItemCount()-1, including
     * RecyclerView.NO_POSITION (-1).
     */
    public DisplayableItem getItemAtPosition(int childAdapterPosition) {
        return mItems.get(childAdapterPosition);
    }

    /**
     * Notify that the elements have been changed and that the adapter needs to update the UI.
     */
    public void notifyElementsChanged() {
        // As anything could have changed, notify all elements changed
        notifyItemRangeChanged(0, mItems.size());
    }

    /**
     * Replaces the configuration features shown by the adapter and refreshes the list.
     *
     * @param elements Configuration features to display.
     */
    public void setElements(List<DisplayableConfigurationFeature> elements) {
        // Copied, so later changes to the caller's list no longer reach the adapter.
        mItems = new ArrayList<>(elements);
        // A full refresh is needed because the item count and view types may both differ from the
        // previous list.
        notifyDataSetChanged();
    }

    /**
     * Gets the clicked row view, not its position.
     */
    public interface OnAdapterItemClickListener {
        /**
         * @param v Clicked item view.
         */
        void onAdapterViewClick(View v);
    }
}
