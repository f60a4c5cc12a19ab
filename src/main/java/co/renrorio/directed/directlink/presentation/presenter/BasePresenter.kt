/*
 * Base for presenters: it holds the attached view from onViewCreated until destroy and logs each
 * lifecycle callback, tagged with the concrete class name. Subclasses look up strings and error
 * messages through the view's context, so those calls need a view attached first. Use-case
 * subscribers go into one composite set, so a single unsubscribe call ends all of them.
 */
package co.renrorio.directed.directlink.presentation.presenter

import co.renrorio.directed.directlink.presentation.data.exception.ErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.view.View
import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.exceptions.DirectedException
import rx.Subscriber
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@Suppress("TooManyFunctions")
abstract class BasePresenter<T : View> : Presenter<T> {
    /**
     * Null until onViewCreated and again after destroy; other code may read it, but only those two
     * calls set it.
     */
    var view: T? = null
        private set
    private val mSubscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Stays true until the first resume, so subclasses can tell first setup apart from later
     * returns.
     */
    protected var isInitializing: Boolean = true
        private set


    /**
     * Does nothing when no view is attached, so callbacks that arrive after destroy are dropped.
     */
    fun withView(viewAction: Action1<T>) {
        view?.let {
            viewAction.call(it)
        }
    }

    override fun onViewCreated(view: T) {
        this.view = view
    }

    override fun resume() {
        timber().d("Resuming presenter.")
        isInitializing = false
    }

    override fun restart() {
        timber().d("Restart presenter.")
    }

    override fun pause() {
        timber().d("Pausing presenter.")
    }

    override fun destroy() {
        timber().d("Destroying presenter.")
        view = null
    }

    protected fun timber(): Timber.Tree =
        Timber.tag(javaClass.simpleName)


    @Suppress("unused")
    protected fun getString(stringId: Int): String {
        checkViewCreated("You are trying to get a string while view is not set yet.")
        return view!!.context().getString(stringId)
    }

    private fun checkViewCreated(message: String) {
        // Throws IllegalStateException with the given message when no view is attached, before the
        // !! in the caller can fail.
        Preconditions.checkState(view != null, message, *arrayOf<Any>())
    }

    @Suppress("unused")
    protected fun getString(stringId: Int, vararg arguments: Any): String {
        checkViewCreated("You are trying to get a string while view is not set yet.")
        return view!!.context().resources.getString(stringId, *arguments)
    }

    protected fun showErrorMessage(errorBundle: ErrorBundle) {
        var errorMessage = getErrorMessage(errorBundle)
        val exception = errorBundle.exception

        // Appends the library error code, so a message "Timeout" with code 7 becomes "Timeout
        // (7)".
        if (exception is DirectedException) {
            errorMessage = String.format("%s (%s)",
                    errorMessage,
                    exception.errorCode.code)
        }

        view?.showError(errorMessage)
    }

    /**
     * Needs an attached view; with none set, the !! throws.
     */
    protected fun getErrorMessage(errorBundle: ErrorBundle): String =
        ErrorMessageFactory.create(view!!.context(), errorBundle.exception)


    /**
     * Starts the use case first, then tracks its subscriber so that unsubscribe can end it.
     */
    protected open fun <T> subscribe(useCase: UseCase<T>, subscriber: Subscriber<T>) {
        useCase.execute(subscriber)
        mSubscriptions.add(subscriber)
    }

    protected open fun <S : Subscriber<*>> onSubscriber(subscriber: S): S {
        mSubscriptions.add(subscriber)
        return subscriber
    }

    /**
     * Afterwards the set is spent: in RxJava 1, anything added to an unsubscribed composite is
     * unsubscribed at once.
     */
    protected open fun unsubscribe() {
        mSubscriptions.unsubscribe()
    }
}
