/*
 * Shows a list of temperature-sensor responses as rows, each a menu item with the sensor's name
 * and an image loaded from its URL through Picasso. The adapter owns the list. RecyclerView asks
 * onCreateViewHolder for holders, which bind their MenuItem field as they are built.
 * onBindViewHolder then fills each holder and attaches an image click handler that reports the
 * row's current position to the listener. That position indexes the same list the adapter reads
 * its rows from.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TempSensorAdapter extends RecyclerView.Adapter<TempSensorAdapter.DevicesViewHolder> {

    /**
     * Backs every row. The constructor keeps the caller's list itself, so the caller's later
     * changes show up in the rows, while setElements stores a copy, so they don't.
     */
    private ArrayList<TempSensorsResponse> mTrustedDevices;

    private ItemClickListener mListener;

    private final Installation mInstallation;

    public class DevicesViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        @BindView(R.id.installation_menu_item_temp_sensor) MenuItem mMenuItem;


        public DevicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();

        }

        //bind the sensor name and image to the menu item
        public void bindDevices(TempSensorsResponse tempSensorsResponse) {

            // Cancelling first stops a load started for an earlier row from landing in this
            // recycled image view after the new image is requested.
            Picasso.get().cancelRequest(mMenuItem.getImageView());
            mMenuItem.setText(tempSensorsResponse.getmTextName());
            mMenuItem.getTextView().setPadding(50, 10, 10, 10);
            mMenuItem.setImageVisibility(View.VISIBLE);
            // If the URL fails to load, the no-image drawable is shown in its place.
            Picasso.get()
                    .load((tempSensorsResponse.getmImageURL()))
                    .tag("IdentifiedVehicleAdapter.LoadImageRequest")
                    .error(R.drawable.ic_noimage)
                    .into(mMenuItem.getImageView());
        }


        /**
         * Swaps in a copy of elements as the adapter's list and asks the RecyclerView to rebind
         * every row.
         */
        public void setElements(ArrayList<TempSensorsResponse> elements) {
            mTrustedDevices = new ArrayList<>(elements);
            notifyDataSetChanged();
        }

    }

    public TempSensorAdapter(ArrayList<TempSensorsResponse> mValuesDevices, ItemClickListener listener, Installation installation) {
        mTrustedDevices = mValuesDevices;
        mListener = listener;
        mInstallation = installation;
    }

    @Override
    public TempSensorAdapter.DevicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_installation_temp_sensor, parent, false);
        TempSensorAdapter.DevicesViewHolder viewHolder = new TempSensorAdapter.DevicesViewHolder(view);
        parent.getContext();
        return viewHolder;
    }

    //bind the sensor to the holder and forward image clicks to the listener
    @Override
    public void onBindViewHolder(final DevicesViewHolder devicesViewHolder, int i) {
        // The index is taken from the holder rather than the i argument; while binding, both give
        // the holder's place in the list.
        devicesViewHolder.bindDevices(mTrustedDevices.get(devicesViewHolder.getAdapterPosition()));

        // The position is read when the click happens, not at bind time, so a row moved since
        // binding still reports its current index. A row already removed reports
        // RecyclerView.NO_POSITION, which is -1.
        devicesViewHolder.mMenuItem.getImageView()
                .setOnClickListener(v -> mListener.onClick(v, devicesViewHolder.getAdapterPosition()));
    }


    @Override
    public int getItemCount() {
        return mTrustedDevices.size();
    }

    /**
     * Row ids equal positions, so the third row has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
