/*
 * Sends an error report to the server: prepare stores the exception, a message and stack trace
 * elements, and buildUseCaseObservable gathers the logged-in user and the active session, packs
 * everything into a ReportErrorRequest and calls the error reporter API. The returned observable
 * emits no items; it completes when the server answers with an empty list and errors when the list
 * has entries. prepare must run before building, since the build checks all three prepared values.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.model.user.User;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * UseCase for reporting error from the app.
 *
 */
public class ReportErrorUseCase extends UseCase<Void> {

    private DirectedException mDirectedException;
    private String mExceptionMessage;
    private StackTraceElement[] mStackTraceElements;
    private DirectedApi mDirectedApi;
    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private GetSessionUseCase mGetSessionUseCase;

    @Inject
    public ReportErrorUseCase(DirectedApi directedApi,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            GetSessionUseCase getSessionUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDirectedApi = directedApi;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetSessionUseCase = getSessionUseCase;
    }

    /**
     * Prepares our usecase.
     *
     * @param directedException Directed exception with user log information.
     * @param message Message for the reporter.
     * @param stackTraceElements Stack trace elements to include in crash report.
     * @return Instance of report error UseCase.
     */
    public ReportErrorUseCase prepare(DirectedException directedException, String message,
            StackTraceElement[] stackTraceElements) {
        // Each argument is checked in turn, so a null stack trace throws NullPointerException
        // after the exception and message fields have already been replaced.
        mDirectedException = Preconditions.checkNotNull(directedException, "DirectedException cannot be null");
        mExceptionMessage = Preconditions.checkNotNull(message, "Message cannot be null");
        mStackTraceElements = Preconditions.checkNotNull(stackTraceElements, "StackTraceElements cannot be null");
        return this;
    }

    /**
     * Class for allowing passing values between observables.
     */
    private static class UserSessionData {
        /**
         * Both fields start null and are filled step by step by the flatMap stages; the session
         * may stay null since GetSessionUseCase emits null when no session is active.
         */
        public User mLoggedInUser;
        public Session mSession;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        // Throws IllegalStateException on the first of the three that is still null; prepare sets
        // all three or, on null input, stops partway.
        Preconditions.checkState(mExceptionMessage != null,
                "mExceptionMessage cannot be null. Did you forget to call prepare?");
        Preconditions.checkState(mStackTraceElements != null,
                "mStackTraceElements cannot be null. Did you forget to call prepare?");
        Preconditions.checkState(mDirectedException != null,
                "mDirectedException cannot be null. Did you forget to call prepare?");

        // One holder is created per build, so subscribing the returned observable more than once
        // reuses and overwrites the same holder.
        UserSessionData data = new UserSessionData();
        return mGetLoggedInUserUseCase.buildUseCaseObservable()
                .flatMap(loggedInUser -> {
                    data.mLoggedInUser = loggedInUser;
                    return mGetSessionUseCase.buildUseCaseObservable();
                }).flatMap(session -> {
                    data.mSession = session;
                    return Observable.just(data);
                }).flatMap(userSessionData -> {
                    ReportErrorRequest request = new ReportErrorRequest(
                            data.mLoggedInUser,
                            data.mSession,
                            mDirectedException, mExceptionMessage,
                            mStackTraceElements);
                    return mDirectedApi.errorReporter().reportException(request);
                }).flatMap(list -> {
                    // For example, a response list of two entries ends the stream with an
                    // IllegalArgumentException carrying the first entry's error text, while an
                    // empty list completes it; toCompletable below then drops any items, so only
                    // completion or error reaches the subscriber.
                    if (list.size() > 0) {
                        IllegalArgumentException e = new IllegalArgumentException(list.get(0).getError());
                        Timber.w(e, "Server returned us error responses when trying to report an error.");
                        return Observable.error(e);
                    } else {
                        return Observable.empty();
                    }
                })
                .toCompletable()
                .toObservable();
    }
}
