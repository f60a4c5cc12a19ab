/*
 * Logs a user out in two stages: prepare takes the user, then buildUseCaseObservable unregisters
 * the session repository and returns an observable that deletes the stored user and clears the
 * static User instance. prepare returns this so the calls chain, and building without it throws
 * IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

/**
 * Performs logout for a user
 *
 */
public class PerformLogoutUseCase extends UseCase<Void> {

    private User mUser;
    private final UserRepository mUserRepository;
    private final SessionRepository mSessionRepository;

    /**
     * Perform logout for a user
     */
    @Inject
    public PerformLogoutUseCase(UserRepository userRepository,
            SessionRepository sessionRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set");
        mSessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set");
    }

    /**
     * Prepares our logout action
     *
     * @param user Logged in user.
     */
    public PerformLogoutUseCase prepare(User user) {
        // A null user throws NullPointerException here, so once prepared mUser never goes back to
        // null.
        mUser = Preconditions.checkNotNull(user, "User must be set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        Preconditions.checkState(mUser != null, "User must be set, did you call prepare?");
        // Runs at build time, before and regardless of any subscription, whereas the delete below
        // happens only when the observable is subscribed.
        mSessionRepository.unregister();
        return Observable.fromCallable(() -> {
            // mUser is read when the callable runs, so a prepare call made between building and
            // subscribing decides which user id is deleted.
            mUserRepository.delete(mUser.getId());
            User.setInstance(null);
            return null;
        });
    }
}
