package co.renrorio.directed.directlink.presentation.data.subscriber;

import rx.Subscriber;

/**
 * Default {@link Subscriber} that does nothing on each event; subclasses override what they need.
 *
 * @param <T> the subscriber item type.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // no-op by default.
    }

    @Override
    public void onError(Throwable e) {
        // no-op by default.
    }

    @Override
    public void onNext(T t) {
        // no-op by default.
    }
}
