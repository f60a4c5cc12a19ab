/*
 * Keeps the injected Installation and edits it in place as the user works through the installation
 * steps. Row clicks go to the view's navigation. The firmware, system type and smart start rows
 * first show a warning when the configured features no longer match their defaults. Each step
 * result is written into the installation, and then validateRows refills the rows and decides
 * which optional rows are visible. onSaveClicked moves on to writing only when the installation
 * has some way to be controlled.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.view.View;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter of the installation overview. The installation is the shared one of the installation
 * scope; each step's result is applied to it and the rows are filled again.
 */
public class InstallationOverviewPresenter extends LoadDataBasePresenter<InstallationOverviewView> {

    /**
     * Port ids that onSaveClicked looks for in the installation's port list. They are declared
     * byte so that contains() boxes them to Byte, the element type setPorts takes. An int constant
     * would box to Integer and never equal a Byte element.
     */
    private static final byte PORT_SMART_START = 1;
    private static final byte PORT_THIRD_PARTY = 5;

    /**
     * The one installation this presenter reads and changes; every result handler below mutates
     * it, and the view is refilled from it.
     */
    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private final GetFeaturesUseCase mGetFeaturesUseCase;

    @Inject
    public InstallationOverviewPresenter(Installation installation, Vehicle vehicle,
                                         GetFeaturesUseCase getFeaturesUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mGetFeaturesUseCase = getFeaturesUseCase;
    }

    @Override
    public void onViewCreated(InstallationOverviewView view) {
        super.onViewCreated(view);
        Timber.d("Showing installation overview for vehicle [%s].", mVehicle);
        // Only the values are filled here; row visibility stays as it is until validateRows runs.
        view.fillConfigurationValues(mInstallation);
    }

    /**
     * Fills the rows again and shows only the rows that apply to this installation.
     */
    public void validateRows() {
        getView().fillConfigurationValues(mInstallation);
        FirmwareSelection firmware = mInstallation.getFirmwareSelection();
        // The firmware selection must already be set, because it is dereferenced without a null
        // check.
        boolean isSecurityOnly = mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM;
        // Example: a digital, 3x lockstart compatible firmware on a security system still hides
        // the row, because the security-only check wins.
        boolean showLockStart = firmware.isDigital() && firmware.is3xLockstartCompatible() && !isSecurityOnly;
        getView().updateLockStartRowVisibility(showLockStart ? View.VISIBLE : View.GONE);
        getView().updateTransmissionRowVisibility(isSecurityOnly ? View.GONE : View.VISIBLE);
    }

    // Rows

    public void onFirmwareRowClicked() {
        // The rows that change firmware, system type or ports warn first once features have
        // diverged, because those steps bring a new feature list. The matching continue handlers
        // then navigate without checking again.
        if (mInstallation.hasFeaturesDivergedFromDefaults()) {
            getView().showFirmwareChangeWarning();
        } else {
            getView().navigateToFirmware();
        }
    }

    public void onSystemTypeRowClicked() {
        if (mInstallation.hasFeaturesDivergedFromDefaults()) {
            getView().showSystemTypeChangeWarning();
        } else {
            getView().navigateToSystemType();
        }
    }

    public void onSmartStartRowClicked() {
        if (mInstallation.hasFeaturesDivergedFromDefaults()) {
            getView().showPortChangeWarning();
        } else {
            getView().navigateToSmartStart();
        }
    }

    public void onFirmwareChangeWarningContinueClicked() {
        getView().navigateToFirmware();
    }

    public void onSystemTypeChangeWarningContinueClicked() {
        getView().navigateToSystemType();
    }

    public void onPortChangeWarningContinueClicked() {
        getView().navigateToSmartStart();
    }

    public void onTransmissionRowClicked() {
        getView().navigateToTransmission();
    }

    public void onLockStartRowClicked() {
        getView().navigateToLockStart();
    }

    public void onTempSensorRowClicked() {
        getView().navigateToTempSensorSelection();
    }

    public void onRemoteBrandRowClicked() {
        getView().navigateToRemoteBrand();
    }

    public void onRemoteSelectionRowClicked() {
        getView().navigateToRemoteSelection(mInstallation);
    }

    public void onFeaturesConfigurationClicked() {
        getView().navigateToFeaturesConfiguration();
    }

    /**
     * A remote starter needs a way to be controlled: a remote, or a smart start or third party
     * port.
     */
    public void onSaveClicked() {
        // Example: no remote with ports [5] goes on to writing; no remote with ports [] on a
        // security system shows the security-only message.
        boolean hasPortControl = mInstallation.getPorts().contains(PORT_SMART_START)
                || mInstallation.getPorts().contains(PORT_THIRD_PARTY);
        if (mInstallation.getRemote() != null || hasPortControl) {
            getView().navigateToWriteInstallation();
        } else if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
            getView().showControlOptionRequiredSecurityOnly();
        } else {
            getView().showControlOptionRequired();
        }
    }

    // Results of the steps

    public void onFirmwareChanged(FirmwareSelection firmwareSelection, List<ConfigurationFeature> configurationFeatures) {
        // The firmware is stored before the features are replaced with the list that came with it.
        mInstallation.setFirmwareSelection(firmwareSelection);
        mInstallation.resetConfigurationFeatures(configurationFeatures);
        validateRows();
    }

    public void onSystemTypeChanged(SystemType systemType, List<ConfigurationFeature> configurationFeatures) {
        mInstallation.setSystemType(systemType);
        mInstallation.resetConfigurationFeatures(configurationFeatures);
        validateRows();
    }

    public void onPortsChanged(ArrayList<Byte> ports) {
        mInstallation.setPorts(ports);
        validateRows();
    }

    public void onLockStartChanged(Installation installation) {
        // Only the configurations are taken from the returned installation; its other values are
        // ignored.
        mInstallation.changeConfigurationFeatures(installation.getConfigurations());
        validateRows();
    }

    public void onVehicleTransmissionChanged(VehicleTransmission vehicleTransmission) {
        mInstallation.setVehicleTransmission(vehicleTransmission);
        validateRows();
    }

    public void onTempSensorsChanged(TempSensorSelection tempSensorSelection) {
        mInstallation.setValueOfTempSensorSelection(tempSensorSelection);
        validateRows();
    }

    public void onRemoteBrandChanged(RemoteBrand remoteBrand) {
        // A remote belongs to its brand, so another brand clears it.
        if (mInstallation.getRemoteBrand() == null
                || mInstallation.getRemoteBrand().getProductLineId() != remoteBrand.getProductLineId()) {
            mInstallation.setRemote(null);
        }
        mInstallation.setRemoteBrand(remoteBrand);
        validateRows();
    }

    public void onRemoteChanged(Remote remote) {
        // Stored as given; this does not check whether it fits the current brand.
        mInstallation.setRemote(remote);
        validateRows();
    }
}
