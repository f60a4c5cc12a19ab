/*
 * Describes one step of writing feature data as a Stage, optionally with a count and a current
 * position. Each stage has a pair of static factories: one without numbers and one with them. The
 * fields are set only in the private constructors, so an instance does not change after it is
 * built. Consumers should call hasProgress before they read the numbers.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation;

public final class FeatureProgress {
    public static final int DIGITAL_STAGE_COUNT = 4;
    public static final int ANALOG_STAGE_COUNT = 2;

    private Stage mStage;
    /**
     * -1 means no numeric progress, and the one-argument constructor leaves both fields at this
     * value, so hasProgress returns false for any instance built without numbers.
     */
    private int mProgressCount = -1;
    private int mProgressCurrent = -1;

    private FeatureProgress(Stage stage) {
        mStage = stage;
    }

    /**
     * The arguments come as count and then current, which is the reverse of FlashProgress;
     * writingDigital(4, 1) stores count 4 and current 1.
     */
    private FeatureProgress(Stage stage, int progressCount, int progressCurrent) {
        mStage = stage;
        mProgressCount = progressCount;
        mProgressCurrent = progressCurrent;
    }

    public static FeatureProgress writingAnalog() {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES);
    }

    public static FeatureProgress writingAnalog(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES, progressCount, progressCurrent);
    }

    public static FeatureProgress writingAnalogVersion() {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES_VERSION);
    }

    public static FeatureProgress writingAnalogVersion(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES_VERSION, progressCount, progressCurrent);
    }

    public static FeatureProgress writingDigital() {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES);
    }

    public static FeatureProgress writingDigital(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES, progressCount, progressCurrent);
    }

    public static FeatureProgress writingDigitalVersion() {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES_VERSION);
    }

    public static FeatureProgress writingDigitalVersion(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES_VERSION, progressCount, progressCurrent);
    }

    public boolean hasProgress() {
        // The count must be positive, but a current of zero is accepted: writingDigital(4, 0)
        // reports progress, while writingDigital(0, 0) and writingDigital(4, -1) do not.
        return mProgressCount > 0 && mProgressCurrent > -1;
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
        WRITE_ANALOG_FEATURES,
        WRITE_ANALOG_FEATURES_VERSION,
        WRITE_DIGITAL_FEATURES,
        WRITE_DIGITAL_FEATURES_VERSION
    }
}
