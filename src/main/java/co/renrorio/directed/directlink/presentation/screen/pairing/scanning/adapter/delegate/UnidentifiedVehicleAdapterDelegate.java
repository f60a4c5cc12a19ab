/*
 * Fills list rows for vehicle descriptors that are not identified, as the counterpart of the
 * identified-vehicle delegate. isForViewType selects the positions, onCreateViewHolder inflates
 * the without-VIN row and attaches the shared click listener, and onBindViewHolder writes only the
 * descriptor's display name. These rows load no image, so binding needs no request cancelling.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor;

import java.util.List;

/**
 * Delegate which provide responses for unidentified vehicles (without VIN).
 */
public class UnidentifiedVehicleAdapterDelegate implements AdapterDelegate<List<VehicleDescriptor>> {

    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public UnidentifiedVehicleAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<VehicleDescriptor> items, int position) {
        // Exact negation of the identified delegate's test, so the same descriptor can never match
        // both delegates.
        return !items.get(position).isIdentified();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.view_vehicle_pairing_without_vin_list_item, parent, false);
        // The listener is shared by every row and receives only the row View that was clicked.
        view.setOnClickListener(mOnClickListener);
        return new VehicleWithoutVinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<VehicleDescriptor> items, int position, RecyclerView.ViewHolder holder) {
        VehicleWithoutVinViewHolder vehicleWithoutVinViewHolder = (VehicleWithoutVinViewHolder) holder;
        VehicleDescriptor vehicleDescriptor = items.get(position);

        // The display name is the only field shown for these rows, because there is no identifier
        // or image to show.
        vehicleWithoutVinViewHolder.mBroadcastName.setText(vehicleDescriptor.getDisplayName());
    }

    static class VehicleWithoutVinViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vehicle_broadcast_name)
        TextView mBroadcastName;

        VehicleWithoutVinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
