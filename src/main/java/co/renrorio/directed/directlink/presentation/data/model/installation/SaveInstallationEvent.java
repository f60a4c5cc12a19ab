package co.renrorio.directed.directlink.presentation.data.model.installation;

/**
 * Progress event for saving an installation. Only SAVED_TO_BACKEND carries an installation ID;
 * other stages leave it at 0.
 */
public final class SaveInstallationEvent {

    private Stage mStage;
    private int mInstallationId;

    /**
     * Constructor
     * @param stage Stage of the save progress
     */
    public SaveInstallationEvent(Stage stage) {
        mStage = stage;
    }

    /**
     * Constructor
     * @param stage Stage of the save progress
     * @param installationId ID of the installation to save
     */
    public SaveInstallationEvent(Stage stage, int installationId) {
        mStage = stage;
        mInstallationId = installationId;
    }

    public static SaveInstallationEvent started() {
        return new SaveInstallationEvent(Stage.STARTED);
    }

    public static SaveInstallationEvent nvfsDump() {
        return new SaveInstallationEvent(Stage.NVFS_DUMP);
    }

    /**
     * Only factory that sets the installation ID.
     */
    public static SaveInstallationEvent savedToBackEnd(int installationId) {
        return new SaveInstallationEvent(Stage.SAVED_TO_BACKEND, installationId);
    }

    public static SaveInstallationEvent done() {
        return new SaveInstallationEvent(Stage.DONE);
    }


    public Stage getStage() {
        return mStage;
    }

    public int getInstallationId() {
        return mInstallationId;
    }

    @Override
    public String toString() {
        // Prints only the stage; the installation ID is left out.
        return mStage.toString();
    }


    /**
     * Enumerates all the step we have in saving installation progress.
     */
    public enum Stage {
        /**
         * Start the progression of the save installation.
         */
        STARTED,

        /**
         * Getting the NVFS data to save into the platform.
         */
        NVFS_DUMP,

        /**
         * Saved to the backend.
         */
        SAVED_TO_BACKEND,

        /**
         * Done, installation is saved.
         */
        DONE,
    }
}
