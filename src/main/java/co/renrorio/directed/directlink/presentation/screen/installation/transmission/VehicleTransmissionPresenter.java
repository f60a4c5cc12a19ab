/*
 * Applies the user's transmission choice to the installation it shares with the fragment. It then
 * either returns the choice to a calling activity or moves on to the smart-start screen.
 * setCalledForResult must be called before any selection for the result path to be taken, and
 * nothing here resets the flag.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import timber.log.Timber;

public class VehicleTransmissionPresenter extends BasePresenter<VehicleTransmissionView> {

    private final Installation mInstallation;

    private final Vehicle mVehicle;

    private boolean mCalledForResult;

    private boolean mTemperatureSensorCompatible;

    @Inject
    public VehicleTransmissionPresenter(Installation installation,
                                        Vehicle vehicle) {
        mInstallation = installation;
        mVehicle = vehicle;
        // Compatibility is read once, at construction, so later changes to the installation don't
        // show in isTemperatureSensorSupported.
        mTemperatureSensorCompatible = mInstallation.isTemperatureSensorCompatible();
    }

    public void setCalledForResult() {
        mCalledForResult = true;
    }

    public boolean isTemperatureSensorSupported() {
        return mTemperatureSensorCompatible;
    }

    public void automaticTransmissionSelected() {
        Timber.d("Automatic transmission selected by user.");
        transmissionSelected(VehicleTransmission.AUTOMATIC);
    }

    public void manualTransmissionSelected() {
        Timber.d("Manual transmission selected by user.");
        transmissionSelected(VehicleTransmission.MANUAL);
    }

    /**
     * The installation is updated before the view is told, and finishWithResult is given the value
     * read back from the installation.
     */
    private void transmissionSelected(VehicleTransmission vehicleTransmission) {
        mInstallation.setVehicleTransmission(vehicleTransmission);
        if (mCalledForResult) {
            Timber.d("Finishing with result.");
            getView().finishWithResult(mInstallation.getVehicleTransmission());
        } else {
            Timber.d("Navigating to vehicle selected screen.");
            getView().navigateToSmartStart(mInstallation, mVehicle);
        }
    }
}
