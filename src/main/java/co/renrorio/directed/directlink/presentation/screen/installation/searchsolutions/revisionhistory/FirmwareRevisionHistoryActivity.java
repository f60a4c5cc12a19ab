/*
 * Hosts the firmware revision history screen and builds its dependency graph around the Firmware
 * passed in the launching Intent. The firmware extra is read into mFirmware, createComponent hands
 * it to VehicleSolutionModule so the presenter can receive it, and onCreate adds the history
 * fragment only on a fresh start.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

/**
 * Activity host for the firmware revision history.
 */
public class FirmwareRevisionHistoryActivity
    extends BaseActivity<VehicleSolutionComponent> {

  /**
   * The firmware this activity is managing.
   */
  @InjectExtra("firmware")
  Firmware mFirmware;

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the fragment manager restores the existing fragment, so adding another here
    // would stack a duplicate on the container.
    if (null == savedInstanceState) {
      addFragment(R.id.activity_fragment_container, new FirmwareRevisionHistoryFragment());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void inject(ApplicationComponent applicationComponent) {
    // Injects the activity's own members from the application graph, separate from the screen
    // component below.
    applicationComponent.inject(this);
  }

  @Override
  protected VehicleSolutionComponent createComponent(ApplicationComponent applicationComponent,
      ActivityModule activityModule) {
    // The module gets whatever mFirmware holds now, so the extra must already be injected when the
    // component is built, or the presenter receives null.
    return DaggerVehicleSolutionComponent.builder()
        .applicationComponent(applicationComponent)
        .activityModule(activityModule)
        .vehicleSolutionModule(new VehicleSolutionModule(mFirmware)).build();
  }

}
