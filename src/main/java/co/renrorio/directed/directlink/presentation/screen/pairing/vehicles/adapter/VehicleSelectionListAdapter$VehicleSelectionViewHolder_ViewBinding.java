/*
 * Binds a vehicle row's menu item view into its view holder and sends taps on it to the holder's
 * onVehicleClicked handler. unbind later detaches that listener and clears the references, and it
 * can run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class VehicleSelectionListAdapter$VehicleSelectionViewHolder_ViewBinding implements Unbinder {
  private VehicleSelectionListAdapter.VehicleSelectionViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove the listener attached to it.
   */
  private View view2131297649;

  public VehicleSelectionListAdapter$VehicleSelectionViewHolder_ViewBinding(final VehicleSelectionListAdapter.VehicleSelectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names both
    // the field and the handler in the error, so a missing item fails at bind time rather than as
    // a null later.
    view = Utils.findRequiredView(source, R.id.vehicle_selection_adapter_item, "field 'mMenuItem' and method 'onVehicleClicked'");
    target.mMenuItem = Utils.castView(view, R.id.vehicle_selection_adapter_item, "field 'mMenuItem'", MenuItem.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleSelectionListAdapter.VehicleSelectionViewHolder target = this.target;
    // The first unbind nulls target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    view2131297649.setOnClickListener(null);
    view2131297649 = null;
  }
}
