package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Overview of the installation being configured. Each row reopens its step for a result.
 */
public interface InstallationOverviewView extends LoadDataView {

    void fillConfigurationValues(Installation installation);

    void finish();

    void navigateToFeaturesConfiguration();

    void navigateToFirmware();

    void navigateToLockStart();

    void navigateToRemoteBrand();

    void navigateToRemoteSelection(Installation installation);

    void navigateToSmartStart();

    void navigateToSystemType();

    void navigateToTransmission();

    void navigateToTempSensorSelection();

    void navigateToWriteInstallation();

    void showControlOptionRequired();

    void showControlOptionRequiredSecurityOnly();

    /**
     * Warnings shown before a step that resets the configured features.
     */
    void showFirmwareChangeWarning();

    void showSystemTypeChangeWarning();

    void showPortChangeWarning();

    /**
     * @param visibility one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    void updateLockStartRowVisibility(int visibility);

    void updateTransmissionRowVisibility(int visibility);
}
