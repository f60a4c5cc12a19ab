/*
 * Binds VehicleYearFragment's year list, progress bar, header logo, top toolbar and empty-years
 * image to its fields after the parent binding has run. Every lookup is optional, so a view
 * missing from the inflated layout leaves its field null, and the fragment must check before using
 * it. unbind nulls all five fields, throws if called twice, then lets the parent release its own
 * bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class VehicleYearFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleYearFragment target;

  public VehicleYearFragment_ViewBinding(VehicleYearFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVehicleYearGrid = Utils.findOptionalViewAsType(source, R.id.vehicle_years_list, "field 'mVehicleYearGrid'", RecyclerView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progressBarFetching, "field 'mProgressBar'", ProgressBar.class);
    // The logo id comes from a different package's R class than the other ids, so it resolves
    // against that package's resources, but it is still looked up under the same source view.
    target.headerLogo = Utils.findOptionalViewAsType(source, com.norlera.android.directlink.retrax.R.id.imageViewLogoTop, "field 'headerLogo'", ImageView.class);
    target.toolbarTop = Utils.findOptionalViewAsType(source, R.id.navigation_top_bar, "field 'toolbarTop'", MaterialToolbar.class);
    target.emptyYearsImage = Utils.findOptionalViewAsType(source, R.id.imageViewEmptyYears, "field 'emptyYearsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VehicleYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleYearGrid = null;
    target.mProgressBar = null;
    target.headerLogo = null;
    target.toolbarTop = null;
    target.emptyYearsImage = null;

    super.unbind();
  }
}
