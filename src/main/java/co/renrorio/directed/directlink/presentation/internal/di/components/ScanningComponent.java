/*
 * Declares a per-activity Dagger component for the vehicle scanning fragment. It is built from
 * ActivityModule and ScanningModule plus an ApplicationComponent instance, so no
 * installation-scoped bindings reach it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment;

import dagger.Component;

/**
 * Component that bounds objects to scanning
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, ScanningModule.class})
public interface ScanningComponent extends ActivityComponent {

    // This provision method lets code holding the component, or a component depending on it,
    // obtain the use case directly without members injection.
    GetVehicleFromDeviceUseCase getVehicleFromDeviceUseCase();

    void inject(VehicleScanningFragment fragment);

}
