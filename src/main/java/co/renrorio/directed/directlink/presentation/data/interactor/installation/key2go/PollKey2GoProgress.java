package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go;

/**
 * DTO to represent Key2Go generation polling information.
 */
public final class PollKey2GoProgress {
    private boolean mIsWaitingInQueue;
    private int mQueuePosition;
    private double mPercentage;
    private String mKey;

    /**
     * Queue position defaults to 0 for states that are not waiting in the queue.
     */
    private PollKey2GoProgress(boolean isWaitingInQueue, double percentage, String key) {
        this(isWaitingInQueue, 0, percentage, key);
    }

    private PollKey2GoProgress(boolean isWaitingInQueue, int queuePosition, double percentage, String key) {
        mIsWaitingInQueue = isWaitingInQueue;
        mQueuePosition = queuePosition;
        mPercentage = percentage;
        mKey = key;
    }

    /**
     * Create PollKey2GoProgress instance with the Key2Go generation being in queue only.
     *
     * @param queuePosition the position in the queue
     * @return PollKey2GoProgress instance
     */
    public static PollKey2GoProgress waitingInQueue(int queuePosition) {
        // The queued state carries no percentage (0) and no key.
        return new PollKey2GoProgress(true, queuePosition, 0, null);
    }

    /**
     * Create PollKey2GoProgress instance with the Key2Go generation in progress.
     *
     * @param percentage the percentage of the Key2Go generation
     * @return PollKey2GoProgress instance
     */
    public static PollKey2GoProgress computingKey(double percentage) {
        // The computing state is not queued, has queue position 0, and its key is still null.
        return new PollKey2GoProgress(false, percentage, null);
    }

    /**
     * Create PollKey2GoProgress instance when the Key2Go generation is completed.
     *
     * @param key the generated Key2Go key
     * @return PollKey2GoProgress instance
     */
    public static PollKey2GoProgress completed(String key) {
        // The completed state reports percentage 0, not 100, so completion is told apart by the
        // key and not by the percentage.
        return new PollKey2GoProgress(false, 0, key);
    }

    public boolean isWaitingInQueue() {
        return mIsWaitingInQueue;
    }

    public String getKey() {
        return mKey;
    }

    public double getPercentage() {
        return mPercentage;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    /**
     * True whenever no key is set, which includes the queued state with percentage 0.
     */
    boolean hasPercentage() {
        return mKey == null;
    }
}
