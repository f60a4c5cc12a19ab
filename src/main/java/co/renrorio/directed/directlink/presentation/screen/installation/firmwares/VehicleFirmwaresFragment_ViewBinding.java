/*
 * Lets the base class bind its own views first, then binds the firmware list RecyclerView into the
 * fragment. On unbind it clears that field before handing off to the base class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public final class VehicleFirmwaresFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleFirmwaresFragment target;

  public VehicleFirmwaresFragment_ViewBinding(VehicleFirmwaresFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: if the layout has no vehicle_firmwares_list view, the field is left null
    // instead of the binding failing.
    target.mFirmwaresRecyclerView = Utils.findOptionalViewAsType(source, R.id.vehicle_firmwares_list, "field 'mFirmwaresRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleFirmwaresFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirmwaresRecyclerView = null;

    super.unbind();
  }
}
