/*
 * Shows a list of firmware revisions in a RecyclerView, with the first row drawn in a "top" layout
 * and every later row in the regular layout. The adapter keeps its own copy of the list and hands
 * it, with the position, to an AdapterDelegatesManager for each call. The manager asks the two
 * registered delegates which one handles that position, then uses that delegate to create and bind
 * the row.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate.FirmwareRevisionAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate.FirmwareTopRevisionAdapterDelegate;

import com.google.common.collect.Lists;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.List;

import timber.log.Timber;

public class FirmwareRevisionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AdapterDelegatesManager<List<FirmwareRevision>> mDelegatesManager;
    private List<FirmwareRevision> mItems;

    public FirmwareRevisionHistoryAdapter(Activity activity, List<FirmwareRevision> elements) {
        // Copying the list means that later changes to the caller's list never reach the adapter.
        // The adapter has no method to replace its items, so the item count is fixed when the
        // adapter is built.
        mItems = Lists.newArrayList(elements);

        mDelegatesManager = new AdapterDelegatesManager<>();
        // The two delegates' position checks exclude each other (position 0 versus any other
        // position), so each row matches exactly one delegate. Swapping the order of these two
        // registrations therefore does not change which layout a row gets.
        mDelegatesManager.addDelegate(new FirmwareRevisionAdapterDelegate(activity));
        mDelegatesManager.addDelegate(new FirmwareTopRevisionAdapterDelegate(activity));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("Creating View holder for view type: %d", viewType);
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("OnBindViewHolder for item position: %d", position);
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of three revisions, position 0 resolves to the top delegate's view type and
        // positions 1 and 2 resolve to the regular delegate's view type.
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
