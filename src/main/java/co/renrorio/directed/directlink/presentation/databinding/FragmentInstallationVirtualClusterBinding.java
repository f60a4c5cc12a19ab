/*
 * Binds the views of the virtual cluster installation layout to typed fields, so callers can reach
 * the gauges, value labels, action rows, vehicle diagram and bars without repeated lookups. An
 * instance comes either from inflate, which builds the layout and passes its root to bind, or from
 * bind on a view tree made elsewhere. bind looks up every required child id in a fixed order. It
 * either returns a fully populated instance or throws, so no field of a returned binding is ever
 * null.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

/**
 * Holds one reference per required view. Every field is final and set only by the private
 * constructor, so an instance is a fixed snapshot of one inflated view tree.
 */
public final class FragmentInstallationVirtualClusterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aux1 and aux2, like lock, panic, start, trunk and unlock, are typed as LinearLayout, so
   * callers get the container row rather than any widget inside it.
   */
  @NonNull
  public final LinearLayout installationVirtualClusterAux1;

  @NonNull
  public final LinearLayout installationVirtualClusterAux2;

  @NonNull
  public final TextView installationVirtualClusterBatteryVoltage;

  @NonNull
  public final LinearLayout installationVirtualClusterDiagnosticTroubleCodeLayout;

  @NonNull
  public final TextView installationVirtualClusterEngineTemperatureValue;

  /**
   * The three gauges are custom widget types. The view under each id must really be of that class,
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final FuelGauge installationVirtualClusterFuelGauge;

  @NonNull
  public final LinearLayout installationVirtualClusterLock;

  @NonNull
  public final TextView installationVirtualClusterMilNumberErrors;

  @NonNull
  public final LinearLayout installationVirtualClusterPanic;

  @NonNull
  public final RpmGauge installationVirtualClusterRpmGauge;

  @NonNull
  public final TextView installationVirtualClusterSensorTemperatureValue;

  @NonNull
  public final SpeedGauge installationVirtualClusterSpeedGauge;

  @NonNull
  public final LinearLayout installationVirtualClusterStart;

  @NonNull
  public final LinearLayout installationVirtualClusterTrunk;

  @NonNull
  public final LinearLayout installationVirtualClusterUnlock;

  @NonNull
  public final VehicleDiagram installationVirtualClusterVehicleDiagram;

  @NonNull
  public final TextView installationVirtualClusterVinValue;

  /**
   * These two ids lack the installation_virtual_cluster prefix. The navigation bar id also comes
   * from a different R class.
   */
  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentInstallationVirtualClusterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout installationVirtualClusterAux1,
      @NonNull LinearLayout installationVirtualClusterAux2,
      @NonNull TextView installationVirtualClusterBatteryVoltage,
      @NonNull LinearLayout installationVirtualClusterDiagnosticTroubleCodeLayout,
      @NonNull TextView installationVirtualClusterEngineTemperatureValue,
      @NonNull FuelGauge installationVirtualClusterFuelGauge,
      @NonNull LinearLayout installationVirtualClusterLock,
      @NonNull TextView installationVirtualClusterMilNumberErrors,
      @NonNull LinearLayout installationVirtualClusterPanic,
      @NonNull RpmGauge installationVirtualClusterRpmGauge,
      @NonNull TextView installationVirtualClusterSensorTemperatureValue,
      @NonNull SpeedGauge installationVirtualClusterSpeedGauge,
      @NonNull LinearLayout installationVirtualClusterStart,
      @NonNull LinearLayout installationVirtualClusterTrunk,
      @NonNull LinearLayout installationVirtualClusterUnlock,
      @NonNull VehicleDiagram installationVirtualClusterVehicleDiagram,
      @NonNull TextView installationVirtualClusterVinValue, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationVirtualClusterAux1 = installationVirtualClusterAux1;
    this.installationVirtualClusterAux2 = installationVirtualClusterAux2;
    this.installationVirtualClusterBatteryVoltage = installationVirtualClusterBatteryVoltage;
    this.installationVirtualClusterDiagnosticTroubleCodeLayout = installationVirtualClusterDiagnosticTroubleCodeLayout;
    this.installationVirtualClusterEngineTemperatureValue = installationVirtualClusterEngineTemperatureValue;
    this.installationVirtualClusterFuelGauge = installationVirtualClusterFuelGauge;
    this.installationVirtualClusterLock = installationVirtualClusterLock;
    this.installationVirtualClusterMilNumberErrors = installationVirtualClusterMilNumberErrors;
    this.installationVirtualClusterPanic = installationVirtualClusterPanic;
    this.installationVirtualClusterRpmGauge = installationVirtualClusterRpmGauge;
    this.installationVirtualClusterSensorTemperatureValue = installationVirtualClusterSensorTemperatureValue;
    this.installationVirtualClusterSpeedGauge = installationVirtualClusterSpeedGauge;
    this.installationVirtualClusterStart = installationVirtualClusterStart;
    this.installationVirtualClusterTrunk = installationVirtualClusterTrunk;
    this.installationVirtualClusterUnlock = installationVirtualClusterUnlock;
    this.installationVirtualClusterVehicleDiagram = installationVirtualClusterVehicleDiagram;
    this.installationVirtualClusterVinValue = installationVirtualClusterVinValue;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, so attaching it to or detaching it from a window or parent
    // stays the caller's job.
    return rootView;
  }

  @NonNull
  public static FragmentInstallationVirtualClusterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container, and it is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationVirtualClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. It also makes inflate return the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_installation_virtual_cluster, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. A missing view therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationVirtualClusterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The checks run in the order written, and each one sets id before searching. Whichever
    // required view is absent first decides the reported id.
    missingId: {
      // Example: if aux1 and aux2 are found but the battery voltage view is not, id still holds
      // the battery voltage id at the break. The later ids are never searched, and the message
      // names only battery voltage.
      id = R.id.installation_virtual_cluster_aux1;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. That null is the only condition that leaves this block early.
      LinearLayout installationVirtualClusterAux1 = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterAux1 == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_aux2;
      LinearLayout installationVirtualClusterAux2 = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterAux2 == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_battery_voltage;
      TextView installationVirtualClusterBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_diagnostic_trouble_code_layout;
      LinearLayout installationVirtualClusterDiagnosticTroubleCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterDiagnosticTroubleCodeLayout == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_engine_temperature_value;
      TextView installationVirtualClusterEngineTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterEngineTemperatureValue == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_fuel_gauge;
      // The generic result is cast to the declared local type. A view of another class under this
      // id throws ClassCastException here, not the missing-id exception.
      FuelGauge installationVirtualClusterFuelGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterFuelGauge == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_lock;
      LinearLayout installationVirtualClusterLock = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterLock == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_mil_number_errors;
      TextView installationVirtualClusterMilNumberErrors = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterMilNumberErrors == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_panic;
      LinearLayout installationVirtualClusterPanic = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterPanic == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_rpm_gauge;
      RpmGauge installationVirtualClusterRpmGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterRpmGauge == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_sensor_temperature_value;
      TextView installationVirtualClusterSensorTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterSensorTemperatureValue == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_speed_gauge;
      SpeedGauge installationVirtualClusterSpeedGauge = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterSpeedGauge == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_start;
      LinearLayout installationVirtualClusterStart = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterStart == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_trunk;
      LinearLayout installationVirtualClusterTrunk = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterTrunk == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_unlock;
      LinearLayout installationVirtualClusterUnlock = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterUnlock == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_vehicle_diagram;
      VehicleDiagram installationVirtualClusterVehicleDiagram = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterVehicleDiagram == null) {
        break missingId;
      }

      id = R.id.installation_virtual_cluster_vin_value;
      TextView installationVirtualClusterVinValue = ViewBindings.findChildViewById(rootView, id);
      if (installationVirtualClusterVinValue == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is taken from a different R class than the others. The navigation bar view must
      // carry that id, and it is still searched inside the same rootView.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded. The cast requires the layout root
      // to be a LinearLayout, otherwise ClassCastException is thrown even though every child was
      // found.
      return new FragmentInstallationVirtualClusterBinding((LinearLayout) rootView,
          installationVirtualClusterAux1, installationVirtualClusterAux2,
          installationVirtualClusterBatteryVoltage,
          installationVirtualClusterDiagnosticTroubleCodeLayout,
          installationVirtualClusterEngineTemperatureValue, installationVirtualClusterFuelGauge,
          installationVirtualClusterLock, installationVirtualClusterMilNumberErrors,
          installationVirtualClusterPanic, installationVirtualClusterRpmGauge,
          installationVirtualClusterSensorTemperatureValue, installationVirtualClusterSpeedGauge,
          installationVirtualClusterStart, installationVirtualClusterTrunk,
          installationVirtualClusterUnlock, installationVirtualClusterVehicleDiagram,
          installationVirtualClusterVinValue, mainMenuTabBar, navigationBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that want to handle a malformed
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
