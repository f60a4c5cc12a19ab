/*
 * Captures callbacks for later assertions: onNext appends elements in arrival order, onError keeps
 * the latest throwable, and onCompleted sets a flag, each readable through its getter.
 */
package co.renrorio.directed.directlink.presentation.data.subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Subscriber} that records its interactions in memory for later comparison.
 * <p/>
 *
 * @param <T> the subscriber item type.
 */
public class RecordingSubscriber<T> extends DefaultSubscriber<T> {

    private List<T> mEmittedElements = new ArrayList<>();
    private boolean mIsCompletedCalled;
    private Throwable mOnErrorException;

    @Override
    public void onCompleted() {
        mIsCompletedCalled = true;
    }

    @Override
    public void onError(Throwable exception) {
        mOnErrorException = exception;
    }

    @Override
    public void onNext(T element) {
        mEmittedElements.add(element);
    }

    public List<T> getEmittedElements() {
        // Returns the live list rather than a copy, so later onNext calls show up in it.
        return mEmittedElements;
    }

    public T getFirstElement() {
        // Throws IndexOutOfBoundsException if nothing has been emitted.
        return mEmittedElements.get(0);
    }

    public Throwable getOnErrorException() {
        return mOnErrorException;
    }

    public boolean isCompletedCalled() {
        return mIsCompletedCalled;
    }
}
