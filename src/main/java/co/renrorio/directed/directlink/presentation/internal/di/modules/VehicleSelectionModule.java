/*
 * Carries what a vehicle selection screen starts with: the vehicle already identified, the list to
 * choose from, and the pairing target to move on to. Each is fixed at construction and handed out
 * unchanged.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.Provides;

import java.util.List;

/**
 * Provides the identified vehicle, the vehicles to choose from and where to go once one is chosen.
 */
@dagger.Module
public class VehicleSelectionModule {
    private final Vehicle mVehicle;
    /**
     * The list is stored and returned as the same reference, so changes the caller makes to it
     * later show wherever it was injected.
     */
    private final List<Vehicle> mVehicles;
    private final PairingScreenTarget mPairingScreenTarget;

    public VehicleSelectionModule(Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget pairingScreenTarget) {
        mVehicle = vehicle;
        mVehicles = vehicles;
        mPairingScreenTarget = pairingScreenTarget;
    }

    @Provides
    @PerActivity
    Vehicle provideVehicle() {
        return mVehicle;
    }

    @Provides
    @PerActivity
    List<Vehicle> provideVehicles() {
        return mVehicles;
    }

    @Provides
    @PerActivity
    PairingScreenTarget providePairingScreenTarget() {
        return mPairingScreenTarget;
    }
}
