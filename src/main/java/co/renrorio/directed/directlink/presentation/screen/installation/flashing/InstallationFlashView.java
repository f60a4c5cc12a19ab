/*
 * The contract the flashing presenter drives. It has four progress rows (configuration, features,
 * firmware, saving), each with in-progress, determinate, percentage, success and fail setters. It
 * also provides navigation locking, result navigation and the Key2Go dialog and error calls. When
 * a view is recreated, the presenter may set several rows' states in one pass.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

public interface InstallationFlashView extends LoadDataView {

    void restartLoadingProgress();

    /**
     * Paired with enableNavigation, which the presenter calls when writing ends, whether it
     * succeeds or fails.
     */
    void disableNavigation();

    void navigateToInstallationSucceed(Installation installation, Vehicle vehicle);

    /**
     * The presenter's readiness check passes true here.
     */
    void navigateToGenerateKey2Go(boolean isKey2GoAvailable);
    //region Configuration progress

    void hideConfiguration();

    void setConfigurationInProgress();

    void setConfigurationDeterminateInProgress();


    /**
     * Receives the event percentage truncated to int by the presenter.
     */
    void setConfigurationProgressBar(int percentageComplete);

    void setConfigurationSuccess();

    void setConfigurationFail();

    //endregion

    //region Features progress

    void setFeatureInProgress();

    void setFeatureDeterminateInProgress();

    void setFeatureProgressBar(int percentageComplete);

    void setFeatureSuccess();

    void setFeatureFail();

    //endregion

    //region Firmware progress

    void hideFirmware();

    void setFirmwareInProgress();

    void setFirmwareDeterminateInProgress();

    void setFirmwareProgressBar(int percentageComplete);

    void setFirmwareSuccess();

    void setFirmwareFail();

    //endregion

    //region Saving installation progress

    void setSavingInProgress();

    void setSavingDeterminateInProgress();

    void setSavingProgressBar(int percentageComplete);

    void setSavingSuccess();

    void setSavingFail();

    //endregion

    void enableNavigation();

    void showWriteInstallationFailed(String errorMessage);

    /**
     * Shown after a successful write when Key2Go generation applies to the installation.
     */
    void showKey2goDialogue();

    void dismissProgressDialog();

    /**
     * Shown when the Key2Go readiness subscription fails.
     */
    void showGatheringDataError();
}
