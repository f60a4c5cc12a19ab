/*
 * Logs the current user in again by chaining two other use cases: the logged-in user lookup feeds
 * each user it emits into the login use case. Both inner observables are obtained through
 * buildUseCaseObservable and composed into the one returned here.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.UserSession;

import javax.inject.Inject;

import rx.Observable;

public class PerformReLoginUseCase extends UseCase<UserSession> {

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private PerformLoginUseCase mPerformLoginUseCase;

    /**
     * Constructor for use case.
     */
    @Inject
    public PerformReLoginUseCase(GetLoggedInUserUseCase getLoggedInUserUseCase,
            PerformLoginUseCase performLoginUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mPerformLoginUseCase = performLoginUseCase;
    }

    @Override
    public Observable<UserSession> buildUseCaseObservable() {
        // For each user emitted, the stored username and password go into a new LoginRequest;
        // prepare is called on the single injected PerformLoginUseCase, so every emission
        // re-prepares that same object before its observable is built.
        return mGetLoggedInUserUseCase.buildUseCaseObservable()
                .flatMap(user -> mPerformLoginUseCase
                        .prepare(new LoginRequest(user.getUsername(), user.getPassword()))
                        .buildUseCaseObservable());
    }
}
