/*
 * Shows a flat list in which String entries are group headers and every other entry is a Firmware
 * row. The element type at each position picks the view type, 0 for a header and 1 for a firmware.
 * That view type in turn picks the layout, the holder class and the cast used on bind. Tapping a
 * firmware button sends that row's Firmware to the click listener given at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleFirmwareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every element must be either a String header or a Firmware, because any non-String element
     * is cast to Firmware when it is bound and when it is clicked.
     */
    private List<Object> mElements = new ArrayList<>();

    private RecyclerViewItemClickListener<Firmware> mItemClickListener;

    public VehicleFirmwareListAdapter(RecyclerViewItemClickListener<Firmware> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();

        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_firmware_list_group_item, parent, false);
            RecyclerView.ViewHolder vh = new VehicleFirmwareGroupViewHolder(view);
            // Marked non-recyclable, so RecyclerView keeps this holder out of its recycled pool
            // and does not reuse it for other positions.
            vh.setIsRecyclable(false);
            return vh;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_firmware_list_item, parent, false);
            // The lambda reads mElements at click time, not at creation time, so after setElements
            // the position is looked up in the current list.
            RecyclerView.ViewHolder vh = new VehicleFirmwareViewHolder(view, position -> mItemClickListener.onClick((Firmware) mElements.get(position)));
            vh.setIsRecyclable(false);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Must agree with getItemViewType. For ["Security", fwA, fwB], position 0 is a String and
        // goes to the group holder, while positions 1 and 2 go to firmware holders.
        if (getItemViewType(position) == 0) {
            ((VehicleFirmwareGroupViewHolder) viewHolder).bindElement((String) mElements.get(position));
        } else {
            ((VehicleFirmwareViewHolder) viewHolder).bindElement((Firmware) mElements.get(position));
        }
    }

    public void setElements(List<Object> elements) {
        // Copies the caller's list so later changes to it do not reach the adapter, then refreshes
        // every row. An empty list shows no rows.
        mElements = new ArrayList<>(elements);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mElements.get(position) instanceof String) {
            return 0;
        }

        return 1;
    }

    public static class VehicleFirmwareViewHolder extends RecyclerViewHolder<Firmware> {

        @BindView(R.id.vehicle_firmware_button)
        public Button mVehicleFirmwareButton;

        public VehicleFirmwareViewHolder(View view, ClickListener clickListener) {
            super(view, clickListener);
        }

        @OnClick(R.id.vehicle_firmware_button)
        public void onVehicleFirmwareClicked() {
            notifyClickListener();
        }

        @Override
        public void bindElement(Firmware firmware) {
            mVehicleFirmwareButton.setText(firmware.getName());
        }
    }

    public static class VehicleFirmwareGroupViewHolder extends RecyclerViewHolder<String> {

        @BindView(com.norlera.android.directlink.retrax.R.id.titleTextView)
        public TextView mTitleTextView;

        public VehicleFirmwareGroupViewHolder(View view) {
            // Passes no click listener, because the header has no click handler.
            super(view, null);
        }

        @Override
        public void bindElement(String groupName) {
            mTitleTextView.setText(groupName);
        }
    }
}
