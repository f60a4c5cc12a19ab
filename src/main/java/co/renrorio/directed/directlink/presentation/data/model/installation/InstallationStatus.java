package co.renrorio.directed.directlink.presentation.data.model.installation;

/**
 * All possible status for when saving the installation parameters on the device.
 */
public enum InstallationStatus {
    /**
     * The write was successful.
     */
    SUCCESS(1),
    /**
     * If the firmware parameter writing failed.
     */
    FAILED_TO_FLASH_FIRMWARE(2),
    /**
     * If the brand parameter writing failed.
     */
    FAILED_TO_WRITE_BRAND(3),
    /**
     * If the system type parameter writing failed.
     */
    FAILED_TO_WRITE_SYS_TYPE(4),
    /**
     * If the features parameter writing failed.
     */
    FAILED_TO_WRITE_FEATURES(5),
    /**
     * If the eips parameter writing failed.
     */
    FAILED_TO_WRITE_EIPS(6),
    /**
     * If the d2d type parameter writing failed.
     */
    FAILED_TO_D2D_TYPE(7),
    /**
     * If the deletion of data features writing failed.
     */
    FAILED_TO_DELETE_DATA_FEATURES(9),
    /**
     * If the writing of data features writing failed.
     */
    FAILED_TO_WRITE_DATA_FEATURES(10),
    /**
     * If the deletion of analog features writing failed.
     */
    FAILED_TO_DELETE_ANALOG_FEATURES(11),
    /**
     * If the writing of analog features writing failed.
     */
    FAILED_TO_WRITE_ANALOG_FEATURES(12),
    /**
     * If the fob_Ctrl parameter writing failed.
     */
    FAILED_TO_WRITE_FOB_CTRL(13),
    /**
     * If the xkitId parameter writing failed.
     */
    FAILED_TO_WRITE_XPRESSKIT_ID(14),
    /**
     * If the security system status parameter writing failed.
     */
    FAILED_TO_WRITE_SS_STATUS(15),
    /**
     * If the analog features version parameter writing failed.
     */
    FAILED_TO_WRITE_ANALOG_FEATURES_VERSION(16),
    /**
     * If the all variables reset writing failed.
     */
    FAILED_TO_DELETE_ALL_VARIABLES_RESET(17),
    /**
     * If the fiat bypass code parameter writing failed.
     */
    FAILED_TO_WRITE_FIAT_BYPASS_CODE(18),
    /**
     * If the feat_rsr parameter writing failed.
     */
    FAILED_TO_WRITE_FEAT_RSR(19),
    /**
     * If the re-dumping of NVFS failed.
     */
    FAILED_TO_REDUMP_AFTER_FLASHING(20),
    /**
     * If the writing of D2D failed
     */
    FAILED_TO_WRITE_D2D(21),
    /**
     * If the writing of W2W failed.
     */
    FAILED_TO_WRITE_W2W(22);


    /**
     * Explicit codes rather than ordinals: 8 is skipped, so from FAILED_TO_DELETE_DATA_FEATURES
     * onward the code no longer equals ordinal + 1. Use getId() where the code matters.
     */
    private final int mId;

    InstallationStatus(int id) {
        mId = id;
    }

    /**
     * Gets the unique identifier of this object.
     * @return The unique identifier.
     */
    public int getId() {
        // Returns the explicit code, e.g. 9 for FAILED_TO_DELETE_DATA_FEATURES, whose ordinal is
        // 7.
        return mId;
    }
}
