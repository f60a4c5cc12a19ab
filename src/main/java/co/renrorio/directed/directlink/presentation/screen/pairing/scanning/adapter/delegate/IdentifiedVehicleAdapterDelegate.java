/*
 * Fills list rows for vehicle descriptors that report themselves as identified, as one of the
 * delegates an adapter consults for each position. isForViewType decides whether this delegate
 * owns a position. onCreateViewHolder inflates the with-VIN row and attaches the shared click
 * listener. onBindViewHolder then writes the identifier, the display name and the model image.
 * Images load through Picasso's shared instance, and any load still pending on a recycled holder
 * is cancelled before the row is refilled.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.squareup.picasso.Picasso;
import com.ixsafen.voxxware.ble.ngmm.VehicleDescriptor;

import java.util.List;

/**
 * Delegate which provide responses for identified vehicles (with VIN).
 */
public class IdentifiedVehicleAdapterDelegate implements AdapterDelegate<List<VehicleDescriptor>> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public IdentifiedVehicleAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mContext = activity.getApplicationContext();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<VehicleDescriptor> items, int position) {
        // Claims a position only when its descriptor is identified. The unidentified delegate in
        // this package claims the exact opposite, so between the two every position has exactly
        // one owner.
        return items.get(position).isIdentified();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.view_vehicle_pairing_with_vin_list_item, parent, false);
        // Every row gets the same listener, which receives only the clicked row View, not a
        // position or a descriptor.
        view.setOnClickListener(mOnClickListener);
        return new IdentifiedVehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<VehicleDescriptor> items, int position, RecyclerView.ViewHolder holder) {
        IdentifiedVehicleViewHolder identifiedVehicleViewHolder = (IdentifiedVehicleViewHolder) holder;
        VehicleDescriptor vehicleDescriptor = items.get(position);

        // A recycled holder may still have a load pending for its previous item. Cancelling first
        // keeps that older image from landing in this row, and this matters in the placeholder
        // branch too, where no new request would replace it.
        Picasso.get().cancelRequest(identifiedVehicleViewHolder.mVehicleImage);
        identifiedVehicleViewHolder.mIdentifier.setText(vehicleDescriptor.getIdentifier());
        identifiedVehicleViewHolder.mYearMakeModel.setText(vehicleDescriptor.getDisplayName());

        if (vehicleDescriptor.hasModelImageUri()) {
            // A failed load shows the no-image drawable. The fixed tag groups all of these row
            // requests so Picasso can pause or cancel them together.
            Picasso.get().load(vehicleDescriptor.getModelImageUri())
                    .error(R.drawable.bg_no_vehicle_image)
                    .tag("IdentifiedVehicleAdapter.LoadImageRequest")
                    .into(identifiedVehicleViewHolder.mVehicleImage);
        } else {
            identifiedVehicleViewHolder.mVehicleImage.setImageResource(R.drawable.vehicle_image_placeholder);
        }
    }

    static class IdentifiedVehicleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vehicle_identifier)
        TextView mIdentifier;

        @BindView(R.id.tv_vehicle_year_make_model)
        TextView mYearMakeModel;

        @BindView(R.id.img_android)
        ImageView mVehicleImage;

        IdentifiedVehicleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
