/*
 * ButterKnife binding for VehicleMakeFragment. The constructor lets the base class bind its own
 * views, then looks up the makes list, header logo and top toolbar in the source view. unbind()
 * clears those three fields before handing off to the base class's unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class VehicleMakeFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleMakeFragment target;

  public VehicleMakeFragment_ViewBinding(VehicleMakeFragment target, View source) {
    super(target, source);
    this.target = target;

    // These are optional lookups: if the layout lacks one of these ids, the field is set to null
    // instead of throwing.
    target.mVehicleMakesList = Utils.findOptionalViewAsType(source, R.id.vehicle_makes_list, "field 'mVehicleMakesList'", RecyclerView.class);
    // The logo id comes from a different package's R class than the other two ids.
    target.headerLogo = Utils.findOptionalViewAsType(source, com.norlera.android.directlink.retrax.R.id.imageViewLogoTop, "field 'headerLogo'", ImageView.class);
    target.toolbarTop = Utils.findOptionalViewAsType(source, R.id.navigation_top_bar, "field 'toolbarTop'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    VehicleMakeFragment target = this.target;
    // Calling unbind() a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleMakesList = null;
    target.headerLogo = null;
    target.toolbarTop = null;

    super.unbind();
  }
}
