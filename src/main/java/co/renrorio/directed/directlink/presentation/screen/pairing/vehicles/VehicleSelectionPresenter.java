/*
 * Drives the vehicle selection screen. When the view attaches, it hands over the candidate list.
 * When a row is clicked, it merges the chosen vehicle into the injected current vehicle. It then
 * picks a navigation target from the pairing screen target it received at construction, and the
 * same merged vehicle instance is passed to every destination.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class VehicleSelectionPresenter extends BasePresenter<VehicleSelectionView> {

    private final Vehicle mVehicle;
    private final List<Vehicle> mVehicles;
    private final PairingScreenTarget mPairingScreenTarget;

    @Inject
    public VehicleSelectionPresenter(Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget pairingScreenTarget) {
        mVehicle = vehicle;
        mVehicles = vehicles;
        mPairingScreenTarget = pairingScreenTarget;
    }

    @Override
    public void onViewCreated(VehicleSelectionView view) {
        super.onViewCreated(view);
        // The list is sent once per view creation, so a rebuilt view is filled again from the same
        // list.
        getView().updateVehicleSelectionList(mVehicles);
    }

    /**
     * We got a callback when the user has selected a vehicle in the list, so based one a state we
     * will navigate the user where he should be.
     *
     * @param vehicle the vehicle selected by the user.
     */
    public void onVehicleClicked(Vehicle vehicle) {
        Timber.d("Vehicle [%s] is selected.", vehicle);
        // Mutates the injected vehicle instead of replacing it, so every holder of that instance
        // sees the merged data. The navigation below passes mVehicle, not the clicked vehicle.
        mVehicle.mergeWith(vehicle);

        if (mPairingScreenTarget == PairingScreenTarget.VEHICLE_SELECTED) {
            getView().navigateToInstallationMainMenu(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            getView().navigateToWiringInstructionsFirmwareSelection(mVehicle, mPairingScreenTarget);
        } else if (mPairingScreenTarget == PairingScreenTarget.DIRECTWIRE) {
            getView().navigateToDirectWire(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.SEARCH_SOLUTIONS) {
            getView().navigateToSolutionResult(mVehicle);
        } else {
            // A target not covered above only logs an error and the screen stays where it is.
            Timber.e("Unhandled pairing screen target [%s].", mPairingScreenTarget);
        }
    }
}
