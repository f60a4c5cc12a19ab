/*
 * Reads the active session from the session repository as an RxJava observable, passing the thread
 * executor and post-execution thread on to the UseCase base class. The constructor rejects a null
 * repository with NullPointerException at injection time, and buildUseCaseObservable wraps the
 * repository read so that it runs on subscription.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Gets the active session, or null when there is none.
 */
public class GetSessionUseCase extends UseCase<Session> {

    private final SessionRepository mSessionRepository;

    @Inject
    public GetSessionUseCase(SessionRepository sessionRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mSessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set");
    }

    @Override
    public Observable<Session> buildUseCaseObservable() {
        // fromCallable defers the read: nothing touches the repository until subscription, and
        // each new subscription reads it again, so a session activated later is seen by a later
        // subscriber.
        return Observable.fromCallable(() -> {
            Session active = mSessionRepository.getActive();
            if (active == null) {
                Timber.d("No session active, returning null.");
            }
            return active;
        });
    }
}
