/*
 * Gets the app-upgrade status for the current session and logged-in user as a single AppUpgrade.
 * The observable built here pairs the session and the user into a request and sends it through
 * DirectedApi. It keeps the first response and converts its status and message. The inherited
 * execute runs this chain on the thread executor and delivers the result on the post-execution
 * scheduler.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.app.version

import co.renrorio.directed.directlink.presentation.data.VersionProvider
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi
import co.renrorio.directed.directlink.presentation.data.api.request.app.version.FetchAppUpgradeVersionRequest
import co.renrorio.directed.directlink.presentation.data.api.response.app.version.AppUpgrade
import co.renrorio.directed.directlink.presentation.data.api.response.app.version.AppUpgradeStatus
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase
import co.renrorio.directed.directlink.presentation.data.model.app.version.AppVersion
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.data.model.user.User

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

class GetAppUpgradeUseCase @Inject constructor(
    private val mGetSessionUseCase: GetSessionUseCase,
    private val mGetLoggedInUserUseCase: GetLoggedInUserUseCase,
    private val mDirectedApi: DirectedApi,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<AppUpgrade>(threadExecutor, postExecutionThread) {
    /**
     * This is public, so other code can build the chain and compose it, the same way this class
     * builds the session and user chains.
     */
    public override fun buildUseCaseObservable(): Observable<AppUpgrade> {
        // zipWith pairs emissions by position, so each session/user pair builds one request. An
        // empty response list makes [0] throw, and a null first entry is filtered out.
        // onErrorResumeNext turns that throw, and any other error, into a completion with no
        // value.
        return mGetSessionUseCase.buildUseCaseObservable()
            .zipWith(
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                { session, user -> createFetchAppUpgradeVersionRequest(session, user) } )
            .flatMap({ request -> mDirectedApi.appUpgrade().fetchAppUpgrade(request) })
            .map({ appUpgradeResponses -> appUpgradeResponses[0] })
            .filter(Func1 { appUpgradeResponse -> appUpgradeResponse != null })
            .map({ appUpgradeResponse ->
                AppUpgrade(
                    AppUpgradeStatus.from(appUpgradeResponse.status),
                    appUpgradeResponse.message)
            })
            .onErrorResumeNext({ e -> Observable.empty()})
    }

    /**
     * The user may be null. The version comes from VersionProvider each time a request is built.
     */
    private fun createFetchAppUpgradeVersionRequest(session: Session, user: User?): FetchAppUpgradeVersionRequest {
        return FetchAppUpgradeVersionRequest(user, session, AppVersion.from(VersionProvider.getVersionName()))
    }

}
