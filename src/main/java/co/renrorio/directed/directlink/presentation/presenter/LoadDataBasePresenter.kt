/*
 * Adds a loading indicator to the base presenter and remembers whether it is shown, and with which
 * tag, so pause can hide it and resume can show it again. This class keeps its own subscription
 * set, which the overridden subscribe, onSubscriber and unsubscribe use, and destroy clears that
 * set before the view is released.
 */
package co.renrorio.directed.directlink.presentation.presenter

import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.view.LoadDataView
import io.reactivex.disposables.Disposable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

abstract class LoadDataBasePresenter<V : LoadDataView> : BasePresenter<V>() {
    protected var mIsLoadingDisplayed: Boolean = false
    protected var mLoadingTag: String? = null

    /**
     * Separate from the base class's private set; every subscription this class tracks goes here.
     */
    protected val mSubscriptions = CompositeSubscription()

    override fun resume() {
        super.resume()
        if (mIsLoadingDisplayed) {
            timber().d("Displaying a previously shown loading dialog.")
            showLoading(mLoadingTag)
        }
    }

    override fun pause() {
        super.pause()
        // Captures the state before hideLoading wipes it, then puts it back: if "sync" was
        // showing, pause hides it yet keeps (true, "sync"), and resume shows it again.
        val hideLoading = mIsLoadingDisplayed
        val tag = mLoadingTag
        hideLoading()
        setLoadingState(tag, hideLoading)
    }

    override fun destroy() {
        // Clearing before super drops the view leaves late results with no live subscriber; clear,
        // unlike unsubscribe, keeps the set usable.
        unsubscribeAll()
        super.destroy()
    }

    protected fun unsubscribeAll() {
        mSubscriptions.clear()
    }

    fun hideLoading() {
        timber().d("Hiding loading dialog.")
        view?.hideLoading()
        unsetLoadingState()
    }

    private fun unsetLoadingState() {
        mIsLoadingDisplayed = false
        mLoadingTag = null
    }

    protected fun showLoading(tag: String? = null) {
        timber().d("Showing loading dialog.")
        view?.showLoading(tag)
        setLoadingState(tag)
    }

    private fun setLoadingState(tag: String?) {
        setLoadingState(tag, true)
    }

    private fun setLoadingState(tag: String?, isLoadingDisplayed: Boolean) {
        mIsLoadingDisplayed = isLoadingDisplayed
        mLoadingTag = tag
    }

    //back press when a loading screen is showing will cancel it
    open fun onBackPressed(): Boolean {
        timber().d("On back pressed, cancelling dialog.")

        // Back cannot cancel the reset dialog; false is returned in either case.
        if (mLoadingTag != "resetDevice") {
            hideLoading()
        }

        return false
    }

    override protected fun<T> subscribe(useCase: UseCase<T>, subscriber: Subscriber<T>) {
        useCase.execute(subscriber)
        mSubscriptions.add(subscriber)
    }

    override fun<S : Subscriber<*>> onSubscriber(subscriber: S): S {
        mSubscriptions.add(subscriber)
        return subscriber
    }

    /**
     * Keeps an RxJava 2 subscription with the others, so destroy stops a late answer reaching a
     * gone view.
     */
    protected fun onDisposable(disposable: Disposable) {
        mSubscriptions.add(Subscriptions.create { disposable.dispose() })
    }

    override fun unsubscribe() {
        mSubscriptions.unsubscribe()
    }

}
