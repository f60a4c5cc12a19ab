/*
 * Binds the gauge layout: a LinearLayout root holding a fuel, an RPM and a speed gauge. inflate
 * builds the layout and delegates to bind, which looks up the three gauges in a fixed order. bind
 * either returns a binding with all of them or throws naming the first id not found. Callers get
 * the gauges as public final fields and the root through getRoot.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

public final class ScreenGaugeWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuelGauge installationVirtualClusterFuelGauge;

  @NonNull
  public final RpmGauge installationVirtualClusterRpmGauge;

  @NonNull
  public final SpeedGauge installationVirtualClusterSpeedGauge;

  private ScreenGaugeWidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull FuelGauge installationVirtualClusterFuelGauge,
      @NonNull RpmGauge installationVirtualClusterRpmGauge,
      @NonNull SpeedGauge installationVirtualClusterSpeedGauge) {
    this.rootView = rootView;
    this.installationVirtualClusterFuelGauge = installationVirtualClusterFuelGauge;
    this.installationVirtualClusterRpmGauge = installationVirtualClusterRpmGauge;
    this.installationVirtualClusterSpeedGauge = installationVirtualClusterSpeedGauge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGaugeWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGaugeWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_gauge_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGaugeWidgetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. Example:
    // if the fuel gauge is found but the RPM gauge is not, the block is left with the RPM gauge
    // id, and the speed gauge is never searched for.
    missingId: {
      id = R.id.installation_virtual_cluster_fuel_gauge;
      FuelGauge installationVirtualClusterFuelGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterFuelGauge == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_rpm_gauge;
      RpmGauge installationVirtualClusterRpmGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterRpmGauge == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_speed_gauge;
      SpeedGauge installationVirtualClusterSpeedGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterSpeedGauge == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ScreenGaugeWidgetsBinding((LinearLayout) rootView,
          installationVirtualClusterFuelGauge, installationVirtualClusterRpmGauge,
          installationVirtualClusterSpeedGauge);
    }
    // Turns the failed id into its resource name for the message; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
