/*
 * Declares what a virtual cluster screen must be able to display. Gauge readings arrive as ints,
 * on/off states such as door, trunk, brake and lock arrive as booleans, and the VIN, temperatures,
 * trouble-code count and battery arrive as ready-made strings. It extends LoadDataView and adds
 * methods to confirm clearing trouble codes and to report success, errors or a busy state.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationVirtualClusterView extends LoadDataView {

    void updateRpmGauge(int rpmGauge);

    void updateSpeedGauge(int speedGauge);

    void updateFuelGauge(int fuelGauge);

    void updateDoor(boolean active);

    void updateTrunk(boolean active);

    void updateBrake(boolean active);

    void updateHandbrake(boolean active);

    void updateHood(boolean active);

    void updateRemoteStarter(boolean active);

    void updateSystemLock(boolean active);

    void updateVin(String vin);

    void setSensorTemperatureValue(String sensorTemperatureValue);

    void updateEngineTemperature(String engineTemperature);

    void updateDtcErrorCount(String dtcErrorCount);

    void updateBattery(String battery);

    void showClearDiagnosticTroubleCodeDialog();

    void showClearDiagnosticTroubleCodeSuccessMessage();

    void showErrorMessage(String errorMessage);

    void showSuccessMessage(String successMessage);

    /**
     * Called when a new request cannot start because an earlier command is still running.
     */
    void showAnotherCommandInProgress();
}
