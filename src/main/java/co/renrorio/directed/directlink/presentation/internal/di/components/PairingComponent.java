/*
 * Declares a per-activity Dagger component for the vehicle make, model, VIN scanner and year
 * fragments. It takes an InstallationComponent instance as its dependency and also extends that
 * interface, so the installation, connection provider, vehicle and configuration feature bindings
 * are served by delegation and can be injected into these fragments.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = InstallationComponent.class,
        modules = {ActivityModule.class, PairingModule.class})
public interface PairingComponent extends InstallationComponent, PersistentConnectionAware {

    void inject(VehicleMakeFragment fragment);

    public void inject(VehicleModelFragment fragment);

    public void inject(VehicleVinScannerFragment fragment);

    public void inject(VehicleYearFragment fragment);

}
