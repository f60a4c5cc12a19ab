/*
 * Sends a forgot-password request through LoginApi and exposes the API's response array as this
 * use case's observable. prepare must be called before building: it stores the request in mutable
 * state and returns the same instance for chaining, and building without it fails checkState with
 * IllegalStateException. The stored request is never cleared, so later builds reuse the last
 * prepared request.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core

import co.renrorio.directed.directlink.presentation.data.api.LoginApi
import co.renrorio.directed.directlink.presentation.data.api.request.core.ForgotPasswordRequest
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.session.ForgotPasswordResponse
import com.google.common.base.Preconditions
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class PerformForgotPassUseCase @Inject constructor(loginApi: LoginApi,
                                                   threadExecutor: ThreadExecutor,
                                                   postExecutionThread: PostExecutionThread) : UseCase<Array<ForgotPasswordResponse>>(threadExecutor, postExecutionThread) {
    /**
     * Login API used for forgot password requests.
     */
    private val mForgotApi: LoginApi = Preconditions.checkNotNull(loginApi, "LoginApi must be set")
    /**
     * Null until prepare runs; it is the only state shared between prepare and
     * buildUseCaseObservable.
     */
    private var mForgotRequest: ForgotPasswordRequest? = null

    fun prepare(forgotRequest: ForgotPasswordRequest): PerformForgotPassUseCase {
        mForgotRequest = forgotRequest
        Timber.d("" +
                " Prepare Perform Forgot Pass Use Case is set.")

        return this
    }

    override fun buildUseCaseObservable(): Observable<Array<ForgotPasswordResponse>> {

        // Check pre conditions
        Preconditions.checkState(mForgotRequest != null, "Forgot must be set, did you forget to call prepare?")

        // The !! cannot throw here because checkState above already rejected a null request, and
        // prepare only ever stores a non-null one.
        return mForgotApi.forgotPassword(mForgotRequest!!)

    }
}
