/*
 * Turns a list of TrustedDevice entries into RecyclerView rows. Each row shows a name, an icon
 * chosen by whether the entry is a peripheral, and a delete icon. onCreateViewHolder inflates
 * items_trusted_devices and the holder finds its three views. onBindViewHolder fills them through
 * bindDevices and wires the delete icon to the ItemClickListener given to the constructor. The
 * constructor keeps the caller's list by reference, so later changes to that list appear once the
 * adapter is notified. setElements instead swaps in a copy.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevice;

import java.util.ArrayList;
import java.util.List;

public class TrustedDevicesRecycleView extends RecyclerView.Adapter<TrustedDevicesRecycleView.DevicesViewHolder> {

    private ArrayList<TrustedDevice> mTrustedDevices;
    private Context mContext;
    private ItemClickListener mListener;
    /**
     * Shared by every holder: each bindDevices call overwrites it, so it only holds the name of
     * the row bound most recently.
     */
    private String deviceName;


    public TrustedDevicesRecycleView(Context context, ArrayList<TrustedDevice> mValuesDevices, ItemClickListener listener) {
        this.mContext = context;
        this.mTrustedDevices = mValuesDevices;
        this.mListener = listener;
    }

    @Override
    public DevicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_trusted_devices, parent, false);

        return new DevicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DevicesViewHolder devicesViewHolder, int position) {
        //** instant the adaptor to bind the devices propiertes*//*
        devicesViewHolder.bindDevices(mTrustedDevices.get(devicesViewHolder.getAdapterPosition()));
        // The listener is set again on every bind, so a recycled holder always reports the row it
        // currently shows.
        devicesViewHolder.mDeleteDevice.setOnClickListener((view) ->{

            // The adapter position is read when the click happens, not when the row is bound, so
            // the index and peripheral flag match the row's current place in the list.
            int index = mTrustedDevices.get(devicesViewHolder.getAdapterPosition()).getIndex();
            Boolean isPeripheral = mTrustedDevices.get(devicesViewHolder.getAdapterPosition()).isPeripheral();

            mListener.onClick(view, devicesViewHolder.getAdapterPosition() , index, isPeripheral);

        });

    }
    @Override
    public int getItemCount() {
        return mTrustedDevices.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        TextView mNameTextView;
        ImageView mDeviceImageView;
        ImageView mDeleteDevice;
        View mView;

        public DevicesViewHolder(View itemView) {

            super(itemView);
            // The fields are then also assigned by findViewById, so they are set even when no
            // generated binding fills them.
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();

            mNameTextView = itemView.findViewById(R.id.textViewName);
            mDeviceImageView = itemView.findViewById(R.id.imageViewIcon);
            mDeleteDevice = itemView.findViewById(R.id.imageViewDelDevice);
            mView = itemView;

        }


        public void bindDevices(TrustedDevice trustedDevice) {

            //chequing the user device name//
            deviceName = trustedDevice.getName();

            // If the name is empty, the phone id's string form is shown instead, so the row never
            // shows a blank label.
            if (deviceName.isEmpty()) {

                deviceName = trustedDevice.getPhoneId().toString();
            }

            //checking which image to display//
            Boolean isPeripheral = trustedDevice.isPeripheral();

            // A phone gets the round phone icon and a peripheral gets the Bluetooth icon.
            if (!isPeripheral) {

                mDeviceImageView.setImageResource(R.drawable.ic_phones_round);
            } else {

                mDeviceImageView.setImageResource(R.drawable.ic_blue_bt_icon);
            }

            //setting all the elements//
            mNameTextView.setText(deviceName);

        }

        /**
         * Replaces the adapter's list with a copy of the given elements and redraws every row. The
         * caller's later edits to its own list therefore have no effect. Being a holder method, it
         * needs a holder instance to be called.
         */
        public void setElements(List<TrustedDevice> elements) {

            mTrustedDevices = new ArrayList<>(elements);
            notifyDataSetChanged();
        }

    }
}
