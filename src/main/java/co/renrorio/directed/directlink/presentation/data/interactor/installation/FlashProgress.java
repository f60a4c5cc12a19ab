/*
 * Describes which firmware-flash step is running, using the four steps listed in Stage. Only the
 * flash step has a factory that carries numeric progress. Instances come from static factories,
 * and the fields are assigned only in the private constructors.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

public final class FlashProgress {
    private Stage mStage;
    private int mProgressCount = -1;
    private int mProgressCurrent = -1;

    private FlashProgress(Stage stage) {
        mStage = stage;
    }


    /**
     * The arguments come as current and then count, which is the reverse of FeatureProgress;
     * flashFirmware(3, 10) stores current 3 and count 10.
     */
    private FlashProgress(Stage stage, int progressCurrent, int progressCount) {
        mStage = stage;
        mProgressCount = progressCount;
        mProgressCurrent = progressCurrent;
    }

    public static FlashProgress createFetchFirmwareBlobRequest() {
        return new FlashProgress(Stage.CREATE_FETCH_FIRMWARE_BLOB_REQUEST);
    }

    public static FlashProgress fetchFirmwareBlob() {
        return new FlashProgress(Stage.FETCH_FIRMWARE_BLOB);
    }

    public static FlashProgress extractFirmwareBlob() {
        return new FlashProgress(Stage.EXTRACT_FIRMWARE_BLOB);
    }

    public static FlashProgress flashFirmware() {
        return new FlashProgress(Stage.FLASH_FIRMWARE);
    }

    public static FlashProgress flashFirmware(int progressCurrent, int progressCount) {
        return new FlashProgress(Stage.FLASH_FIRMWARE, progressCurrent, progressCount);
    }

    public boolean hasProgress() {
        // A zero count passes here, unlike in FeatureProgress: flashFirmware(0, 0) reports
        // progress. Stages built without numbers keep -1 in both fields and report no progress.
        return mProgressCount > -1 && mProgressCurrent > -1;
    }

    public Stage getStage() {
        return mStage;
    }

    public int getProgressCount() {
        return mProgressCount;
    }

    public int getProgressCurrent() {
        return mProgressCurrent;
    }

    public enum Stage {
        CREATE_FETCH_FIRMWARE_BLOB_REQUEST,
        FETCH_FIRMWARE_BLOB,
        EXTRACT_FIRMWARE_BLOB,
        FLASH_FIRMWARE
    }
}
