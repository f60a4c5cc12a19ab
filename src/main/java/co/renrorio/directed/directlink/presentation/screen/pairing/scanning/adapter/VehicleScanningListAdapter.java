/*
 * Backs the RecyclerView list of scanned vehicles, handing view creation and binding to two
 * delegates chosen per item by view type. Scan results arrive through addItems, addOrUpdateItem
 * and removeItem, which match entries by device MAC address and, when present, by vehicle id. Each
 * change is followed by the matching position-specific notify call. Clicks from either delegate go
 * to one optional listener, and image loads tagged with LOAD_IMAGE_REQUEST_TAG are cancelled when
 * the adapter leaves its RecyclerView.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate.IdentifiedVehicleAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate.UnidentifiedVehicleAdapterDelegate;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;
import com.squareup.picasso.Picasso;
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor;
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Adapter used to show the list of scanned vehicles (scan results).
 */
public class VehicleScanningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared against the result of indexOfSameVehicleId, which returns the same value, -1, when
     * no item matches.
     */
    private static final int NOT_FOUND = -1;

    /**
     * Picasso requests carrying this tag are cancelled in onDetachedFromRecyclerView.
     */
    public static final String LOAD_IMAGE_REQUEST_TAG = "IdentifiedVehicleAdapter.LoadImageRequest";

    private List<VehicleDescriptor> mItems;
    private OnAdapterItemClickListener mOnClickListener;

    // The delegates manager, this manager is able to handle adapter items based on the view type
    private AdapterDelegatesManager<List<VehicleDescriptor>> mDelegatesManager;

    public VehicleScanningListAdapter(final Activity activity, List<VehicleDescriptor> items) {
        // Copies the given items into a new list, so later changes to the caller's list do not
        // reach the adapter and the adapter's changes do not reach the caller.
        mItems = Lists.newArrayList(items);
        mDelegatesManager = new AdapterDelegatesManager<>();

        // One delegate per view type, both forwarding clicks to the adapter's listener
        mDelegatesManager.addDelegate(new IdentifiedVehicleAdapterDelegate(activity,
                view -> {
                    // Clicks made before setOnClickListener, or after it is given null, are
                    // ignored.
                    if (mOnClickListener != null) {
                        mOnClickListener.onAdapterViewClick(view);
                    }
                })
        );

        mDelegatesManager.addDelegate(new UnidentifiedVehicleAdapterDelegate(activity,
                view -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onAdapterViewClick(view);
                    }
                })
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("Creating view holder for view type [%d].", viewType);
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("Binding view holder for item at position [%d].", position);
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancel the pending vehicle image loads.
        Picasso.get().cancelTag(LOAD_IMAGE_REQUEST_TAG);
    }

    public void addItems(Iterable<VehicleDescriptor> items) {
        // startFrom is the old size, so new rows are reported after the existing ones: with 3
        // items and 2 added, this calls notifyItemRangeInserted(3, 2).
        int startFrom = mItems.size();

        int originalSize = mItems.size();
        Iterables.addAll(mItems, items);
        // Counted after adding because an Iterable has no size of its own.
        int newItemsCount = mItems.size() - originalSize;

        notifyItemRangeInserted(startFrom, newItemsCount);
    }

    /**
     * Example with items [A(mac M, id 1), B(mac M, id 2)]: an item (M, id 2) replaces B at index
     * 1; (M, id 3) is appended at index 2; (M, no id) replaces A at index 0 and logs an error
     * because two rows match; any other MAC is appended.
     */
    public void addOrUpdateItem(VehicleDescriptor item) {
        // The MAC address must not be null, because indicesOfSameMacAddress calls equals on it.
        String macAddress = item.getDeviceDescriptor().getMacAddress();

        List<Integer> indicesOfSameMacAddress = indicesOfSameMacAddress(macAddress);

        // If there are no items with the same mac address, we add this item.
        if (indicesOfSameMacAddress.isEmpty()) {
            addNewItem(item);
        } else if (item.getVehicleId() == null) {
            // Does not have a vehicle id,
            // must update only one, update the first one if multiple (this should not happen, but there's a log in here if it does)
            updateUnidentified(indicesOfSameMacAddress, item);
        } else {
            // Has a vehicle id
            int indexOfSameVehicleId = indexOfSameVehicleId(item, indicesOfSameMacAddress);

            // so, we must update that item if there is an item with the same vehicle id
            if (indexOfSameVehicleId == NOT_FOUND) {
                // or we just add a new item
                addNewItem(item);
            } else {

                updateExistingItem(indexOfSameVehicleId, item);
            }
        }
    }

    private List<Integer> indicesOfSameMacAddress(String macAddress) {
        List<Integer> indices = new ArrayList<>();

        // Visits every item in order, so the returned indices are ascending; removeItem relies on
        // that to delete from the end.
        for (int i = 0; i < mItems.size(); i++) {
            String macAddressComparison = mItems.get(i).getDeviceDescriptor().getMacAddress();
            if (macAddress.equals(macAddressComparison)) {
                indices.add(i);
            }
        }

        return indices;
    }

    private void addNewItem(VehicleDescriptor item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    private void updateUnidentified(List<Integer> indicesOfSameMacAddress, VehicleDescriptor item) {
        if (indicesOfSameMacAddress.size() > 1) {
            Timber.e(new IllegalStateException(), "Impossible to find out item to update, descriptor does not have a vehicle id, this should not happen. Updating first one.");
        }

        // get(0) cannot fail, because this is only called when at least one index matched.
        updateExistingItem(indicesOfSameMacAddress.get(0), item);
    }

    private int indexOfSameVehicleId(VehicleDescriptor item, List<Integer> indicesOfSameMacAddress) {
        for (int index : indicesOfSameMacAddress) {
            // Called only for an incoming item with a vehicle id, so equals is safe; stored items
            // without an id never match.
            if (item.getVehicleId().equals(mItems.get(index).getVehicleId())) {
                return index;
            }
        }

        return -1;
    }

    private void updateExistingItem(int index, VehicleDescriptor item) {
        mItems.set(index, item);
        notifyItemChanged(index);
    }

    public void removeItem(NgmmDeviceDescriptor deviceDescriptor) {
        String macAddress = deviceDescriptor.getMacAddress();

        List<Integer> indices = indicesOfSameMacAddress(macAddress);

        if (indices.isEmpty()) {
            return;
        }

        // Remove from the end so the remaining indices stay valid
        for (int i = indices.size() - 1; i >= 0; i--) {
            int index = indices.get(i);
            // index is an int, so this removes by position rather than the first element equal to
            // a boxed Integer. For example, indices [1, 3] remove row 3 and then row 1.
            mItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clearItems() {
        // The size is taken before clear, because afterwards it would be 0 and the removal notice
        // would cover no rows.
        int originalSize = mItems.size();

        mItems.clear();

        notifyItemRangeRemoved(0, originalSize);
    }

    public void setOnClickListener(OnAdapterItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * There is no bounds check: a position outside 0..size-1, such as RecyclerView.NO_POSITION
     * (-1), throws IndexOutOfBoundsException.
     */
    public VehicleDescriptor getItemAtPosition(int childAdapterPosition) {
        return mItems.get(childAdapterPosition);
    }

    public interface OnAdapterItemClickListener {
        void onAdapterViewClick(View view);
    }
}
