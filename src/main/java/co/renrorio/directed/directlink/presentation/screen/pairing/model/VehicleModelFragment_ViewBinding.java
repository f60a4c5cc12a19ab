/*
 * Binds the fragment's vehicle model list on top of the parent binding, and clears it again on
 * unbind. The list is looked up as optional, so a layout without R.id.vehicle_model_list leaves
 * the field null instead of failing.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public final class VehicleModelFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleModelFragment target;

  public VehicleModelFragment_ViewBinding(VehicleModelFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVehicleModelList = Utils.findOptionalViewAsType(source, R.id.vehicle_model_list, "field 'mVehicleModelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleModelFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleModelList = null;

    // The parent's bindings are released only after this class has cleared its own field, the
    // reverse of the constructor order.
    super.unbind();
  }
}
