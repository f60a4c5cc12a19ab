/*
 * Finds the fragment's vehicle list RecyclerView by id and stores it in the field, layered over
 * the base fragment's own bindings. A layout without that id fails with an exception when the
 * binding is created.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VehicleSelectionFragment target;

  public VehicleSelectionFragment_ViewBinding(VehicleSelectionFragment target, View source) {
    // The base class binds its own fields first, before this class adds the list.
    super(target, source);

    this.target = target;

    target.mVehicleSelectionList = Utils.findRequiredViewAsType(source, R.id.vehicle_selection_list, "field 'mVehicleSelectionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleSelectionList = null;

    // The list field is cleared before the base class releases its bindings, which mirrors the
    // order of binding.
    super.unbind();
  }
}
