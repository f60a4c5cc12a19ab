package co.renrorio.directed.directlink.presentation.data.interactor

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This interface represents a execution unit for different use cases (this means any use case
 * in the Domain layer should execute one of these interfaces).
 * By convention each UseCase implementation will return the result using a [Subscriber]
 * that will execute its job in a background thread and will post the result in the UI thread.
 */
abstract class UseCase<T> constructor(
    val mThreadExecutor: ThreadExecutor,
    val mPostExecutionThread: PostExecutionThread) {

    /**
     * Starts empty, so calling unsubscribe() before any execute() does nothing.
     */
    private var mSubscription: Subscription = Subscriptions.empty()

    /**
     * Builds an [Observable] which will be used when executing the current [UseCase].
     */
    protected abstract fun buildUseCaseObservable(): Observable<T>

    /**
     * Executes the current use case.
     *
     * @param useCaseSubscriber The guy who will be listen to the observable build
     * with [.buildUseCaseObservable].
     */
    fun execute(useCaseSubscriber: Subscriber<T>) {
        // Work runs on mThreadExecutor and results arrive on the post-execution scheduler. A
        // second execute() overwrites the stored subscription without cancelling the first, so
        // only the latest one can be unsubscribed.
        mSubscription = buildUseCaseObservable()
            .subscribeOn(Schedulers.from(mThreadExecutor))
            .observeOn(mPostExecutionThread.scheduler)
            .subscribe(useCaseSubscriber)
    }

    /**
     * Unsubscribes from current [rx.Observable].
     */
    fun unsubscribe() {
        // The guard keeps a repeated unsubscribe() from acting twice.
        if (!mSubscription.isUnsubscribed) {
            mSubscription.unsubscribe()
        }
    }
}
