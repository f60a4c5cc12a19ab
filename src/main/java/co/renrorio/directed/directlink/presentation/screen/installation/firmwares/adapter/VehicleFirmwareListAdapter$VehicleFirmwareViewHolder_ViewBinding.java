/*
 * Binds the button of a firmware row holder and routes its clicks to onVehicleFirmwareClicked.
 * Unbind nulls the button field and detaches the listener from the same view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleFirmwareListAdapter$VehicleFirmwareViewHolder_ViewBinding implements Unbinder {
  private VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View view7f090562;

  public VehicleFirmwareListAdapter$VehicleFirmwareViewHolder_ViewBinding(
      final VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view, or one that is not a Button, throws here with a message
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.vehicle_firmware_button, "field 'mVehicleFirmwareButton' and method 'onVehicleFirmwareClicked'");
    target.mVehicleFirmwareButton = Utils.castView(view, R.id.vehicle_firmware_button, "field 'mVehicleFirmwareButton'", Button.class);
    view7f090562 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleFirmwareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleFirmwareButton = null;

    view7f090562.setOnClickListener(null);
    view7f090562 = null;
  }
}
