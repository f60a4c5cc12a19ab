/*
 * Looks up the broadcast-name TextView of an unidentified-vehicle row and stores it in the view
 * holder, then nulls it on unbind. The lookup is required, so a layout without that id fails with
 * an exception as soon as the holder is created.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class UnidentifiedVehicleAdapterDelegate$VehicleWithoutVinViewHolder_ViewBinding implements Unbinder {
  private UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target;

  public UnidentifiedVehicleAdapterDelegate$VehicleWithoutVinViewHolder_ViewBinding(
          UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target,
          View source) {
    this.target = target;

    target.mBroadcastName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_broadcast_name, "field 'mBroadcastName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBroadcastName = null;
  }
}
