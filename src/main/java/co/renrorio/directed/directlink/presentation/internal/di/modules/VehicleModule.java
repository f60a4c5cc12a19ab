/*
 * Binds the vehicle a screen works on, fixed when the module is built.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.Provides;

/**
 * Provides the vehicle the screen works on.
 */
@dagger.Module
public class VehicleModule {
    private final Vehicle mVehicle;

    public VehicleModule(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    @Provides
    @PerActivity
    Vehicle provideVehicle() {
        // InstallationModule and VehicleSelectionModule also bind Vehicle without a qualifier, so
        // a component can take it from only one of them.
        return mVehicle;
    }
}
