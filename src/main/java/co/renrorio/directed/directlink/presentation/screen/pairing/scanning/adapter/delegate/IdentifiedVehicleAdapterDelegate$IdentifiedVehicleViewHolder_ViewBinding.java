/*
 * Looks up the three views of an identified-vehicle row and stores them in the view holder's
 * fields, then clears those fields again on unbind. The constructor does every lookup at once. A
 * row layout that lacks any of the three ids therefore fails with an exception when the holder is
 * created, not later while a row is being filled.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class IdentifiedVehicleAdapterDelegate$IdentifiedVehicleViewHolder_ViewBinding implements Unbinder {
  private IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target;

  public IdentifiedVehicleAdapterDelegate$IdentifiedVehicleViewHolder_ViewBinding(
          IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target, View source) {
    this.target = target;

    target.mIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_identifier, "field 'mIdentifier'", TextView.class);
    target.mYearMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_year_make_model, "field 'mYearMakeModel'", TextView.class);
    target.mVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'mVehicleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentifier = null;
    target.mYearMakeModel = null;
    target.mVehicleImage = null;
  }
}
