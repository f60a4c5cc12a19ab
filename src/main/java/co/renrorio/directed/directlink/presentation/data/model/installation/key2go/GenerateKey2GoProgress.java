/*
 * Describes one snapshot of a key-generation run as a stage plus two optional details: a
 * percentage for the key-generating stage and a place in a queue. Static factories build one
 * instance per stage. Only waitingInQueue sets the queue position, and only generatingKey(double)
 * supplies a real percentage. Every other snapshot carries INVALID_PROGRESS and position 0.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.key2go;

public class GenerateKey2GoProgress {

    /**
     * Sentinel meaning no percentage is known; it lies below MIN_PROGRESS, so callers can tell it
     * apart from any value in the 0 to 100 range.
     */
    public static final double INVALID_PROGRESS = -1.0;
    public static final double MIN_PROGRESS = 0.0;
    public static final double MAX_PROGRESS = 100.0;

    private Stage mCurrentStage;
    private double mGeneratingKeyProgress;
    private int mQueuePosition;

    public GenerateKey2GoProgress(Stage currentStage) {
        this(currentStage, INVALID_PROGRESS);
    }

    /**
     * Stores the percentage as given, without checking it against MIN_PROGRESS and MAX_PROGRESS,
     * and starts the queue position at 0.
     */
    public GenerateKey2GoProgress(Stage currentStage, double generatingKeyProgress) {
        mQueuePosition = 0;
        mCurrentStage = currentStage;
        mGeneratingKeyProgress = generatingKeyProgress;
    }

    public static GenerateKey2GoProgress validatingData() {
        return new GenerateKey2GoProgress(Stage.VALIDATING_DATA);
    }

    public static GenerateKey2GoProgress retrievePreComputedKey() {
        return new GenerateKey2GoProgress(Stage.RETRIEVING_PRE_COMPUTED_KEY);
    }

    public static GenerateKey2GoProgress generatingKey() {
        return new GenerateKey2GoProgress(Stage.GENERATING_KEY, INVALID_PROGRESS);
    }

    public static GenerateKey2GoProgress generatingKey(double progress) {
        return new GenerateKey2GoProgress(Stage.GENERATING_KEY, progress);
    }

    public static GenerateKey2GoProgress writingKeyToDevice() {
        return new GenerateKey2GoProgress(Stage.WRITING_KEY_TO_DEVICE);
    }

    /**
     * The position is written after construction because no constructor takes it.
     */
    public static GenerateKey2GoProgress waitingInQueue(int queuePosition) {
        GenerateKey2GoProgress progress = new GenerateKey2GoProgress(Stage.WAITING_IN_QUEUE);
        progress.mQueuePosition = queuePosition;
        return progress;
    }

    public static GenerateKey2GoProgress done() {
        return new GenerateKey2GoProgress(Stage.DONE);
    }

    public Stage getStage() {
        return mCurrentStage;
    }

    public double getGeneratingKeyProgress() {
        return mGeneratingKeyProgress;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    public enum Stage {
        VALIDATING_DATA, RETRIEVING_PRE_COMPUTED_KEY, WAITING_IN_QUEUE, GENERATING_KEY, WRITING_KEY_TO_DEVICE, DONE
    }
}
