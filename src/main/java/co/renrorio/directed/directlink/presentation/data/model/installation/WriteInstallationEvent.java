package co.renrorio.directed.directlink.presentation.data.model.installation;

import com.google.common.base.Preconditions;

/**
 * Event triggered while writing an installation on a device.
 */
public final class WriteInstallationEvent {

    /**
     * Stage at which the installation writing currently is.
     */
    public enum Stage {

        /**
         * Connecting to a device.
         */
        CONNECTING,
        /**
         * Erasing all data from the device.
         */
        CLEARING_INSTALLATION,
        /**
         * Writing the configuration on the device.
         */
        WRITING_CONFIGURATION,
        /**
         * Writing the transmission for the device.
         */
        WRITE_TRANSMISSION,
        /**
         * Writing the temperature sensor setting for the device.
         */
        WRITE_TEMPSENSOR,
        /**
         * Writing the features for the device.
         */
        WRITING_FEATURES,
        /**
         * Fetching the firmware.
         */
        FETCHING_FIRMWARE,
        /**
         * Writing the firmware file on the device.
         */
        WRITING_FIRMWARE,
        /**
         * Saving the installation on the backend.
         */
        SAVING_INSTALLATION,
        /**
         * Operational mode approaching.
         */
        OPERATIONAL_MODE,
        /**
         * Installation write is Done.
         */
        DONE
    }

    /**
     * -1 marks progress and installation ID as absent. An installation ID of -1 therefore cannot
     * be reported as present.
     */
    private static final int NOT_SET = -1;

    private Stage mStage;
    private int mProgressCount = NOT_SET;
    private int mProgressCurrent = NOT_SET;

    private int mInstallationId = NOT_SET;

    /**
     * Number of saving steps.
     */
    public static final int SAVING_STEPS_COUNT = 3;

    /**
     * Number of variables that contain the configuration.
     */
    public static final int CONFIGURATION_VARIABLE_COUNT = 3;

    /**
     * Constructor
     * @param stage Stage where we are at the moment of the event.
     */
    public WriteInstallationEvent(Stage stage) {
        mStage = stage;
    }

    /**
     * Constructor
     * @param stage Stage where we are at the moment of the event.
     * @param progressCurrent Current state of completion.
     * @param progressCount Total amount of state before completion.
     */
    private WriteInstallationEvent(Stage stage, int progressCurrent, int progressCount) {
        // Only events with progress are checked. The count must be above 0 and the current value 0
        // or more, otherwise IllegalArgumentException is thrown. The current value is not capped
        // at the count, so the percentage can exceed 100.
        Preconditions.checkArgument(progressCount > 0, "Progress needs to be positive. Progress count [%s]", progressCount);
        Preconditions.checkArgument(progressCurrent >= 0, "Progress needs to be positive or zero. Current progress [%s]", progressCurrent);

        mStage = stage;
        mProgressCount = progressCount;
        mProgressCurrent = progressCurrent;
    }

    public static WriteInstallationEvent connectingToDevice() {
        return new WriteInstallationEvent(Stage.CONNECTING);
    }

    public static WriteInstallationEvent clearingInstallation() {
        return new WriteInstallationEvent(Stage.CLEARING_INSTALLATION);
    }

    public static WriteInstallationEvent writingConfiguration() {
        return new WriteInstallationEvent(Stage.WRITING_CONFIGURATION);
    }

    public static WriteInstallationEvent writingConfigurationTh(int progressCurrent) {
        // The count is 100, so progressCurrent is already a percentage; e.g. 40 gives 40%.
        return new WriteInstallationEvent(Stage.WRITING_CONFIGURATION,progressCurrent,100);
    }

    public static WriteInstallationEvent writingConfiguration(int progressCurrent) {
        // Count of 3 configuration variables; e.g. 2 gives 2 * 100 / 3 = 66%.
        return new WriteInstallationEvent(Stage.WRITING_CONFIGURATION, progressCurrent, CONFIGURATION_VARIABLE_COUNT);
    }

    public static WriteInstallationEvent writingTransmission() {
        return new WriteInstallationEvent(Stage.WRITE_TRANSMISSION);
    }
    public static WriteInstallationEvent writingTempSensor() {
        return new WriteInstallationEvent(Stage.WRITE_TEMPSENSOR);
    }

    public static WriteInstallationEvent writingFeatures() {
        return new WriteInstallationEvent(Stage.WRITING_FEATURES);
    }

    /**
     * progressCount must be positive and progressCurrent non-negative, or the private constructor
     * throws.
     */
    public static WriteInstallationEvent writingFeatures(int progressCurrent, int progressCount) {
        return new WriteInstallationEvent(Stage.WRITING_FEATURES, progressCurrent, progressCount);
    }

    public static WriteInstallationEvent writingFirmware() {
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE);
    }

    public static WriteInstallationEvent fetchingFirmware() {
        return new WriteInstallationEvent(Stage.FETCHING_FIRMWARE);
    }

    public static WriteInstallationEvent writingFirmware(int progressCurrent, int progressCount) {
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE, progressCurrent, progressCount);
    }

    public static WriteInstallationEvent writingFirmwareDone() {
        // 1 of 1 gives 100%, so isCompleted() is true.
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE, 1, 1);
    }

    public static WriteInstallationEvent saving() {
        return new WriteInstallationEvent(Stage.SAVING_INSTALLATION);
    }

    public static WriteInstallationEvent saving(int progressCurrent, int progressCount) {
        return new WriteInstallationEvent(Stage.SAVING_INSTALLATION, progressCurrent, progressCount);
    }

    public static WriteInstallationEvent saving(int progressCurrent, int progressCount, int installationId) {
        WriteInstallationEvent event = new WriteInstallationEvent(Stage.SAVING_INSTALLATION, progressCurrent, progressCount);
        // Set after construction because the progress constructor takes no installation ID.
        event.mInstallationId = installationId;

        return event;
    }


    public static WriteInstallationEvent done() {
        return new WriteInstallationEvent(Stage.DONE);
    }

    public static WriteInstallationEvent operationalMode() {
        return new WriteInstallationEvent(Stage.OPERATIONAL_MODE);
    }

    /**
     * Gets if the event has a progression percentage or not. Some event will only comes with their stage.
     * @return TRUE if there is a progress percentage; otherwise, FALSE.
     */
    public boolean hasPercentage() {
        // Stage-only events leave both values at NOT_SET.
        return mProgressCurrent != NOT_SET && mProgressCount != NOT_SET;
    }

    /**
     * Gets if the event has a installation identifier.
     * @return TRUE if there is a installation identifier; otherwise, FALSE.
     */
    public boolean hasInstallationId() {
        return mInstallationId != NOT_SET;
    }

    /**
     * Gets the percentage of completion. Never call that method if hasPercentage() returns false
     * @return Percentage from 0% to 100%
     */
    public float getPercentage() {
        // Integer division happens before widening to float, so results are truncated; e.g. 2 of 3
        // gives 66.0, not 66.67. On a stage-only event it computes -100 / -1 = 100.
        return mProgressCurrent * 100 / mProgressCount;
    }

    /**
     * Gets if the action is completed by looking if  we are at 100% or not.
     * @return TRUE if at 100%; otherwise, FALSE.
     */
    public boolean isCompleted() {
        // Check hasPercentage() first: a stage-only event reads as 100% here and so as completed.
        return (int)getPercentage() >= 100;
    }

    /**
     * Gets the current stage.
     * @return The current stage.
     */
    public Stage getStage() {
        return mStage;
    }

    @Override
    public String toString() {
        return mStage.toString();
    }

    /**
     * Gets the installation identifier.
     * @return The installation identifier.
     */
    public int getInstallationId() {
        return mInstallationId;
    }
}
