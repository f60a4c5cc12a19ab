/*
 * Saves a User through UserRepository as a deferred RxJava job. prepare() stores the user, and
 * buildUseCaseObservable() returns an Observable that runs the repository update only when
 * subscribed and then emits one null result.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

public class UpdateUserUseCase extends UseCase<Void> {

    private final UserRepository mUserRepository;

    /**
     * Set by prepare() and read only when the Observable runs. A later prepare() call made before
     * subscription therefore changes which user gets saved.
     */
    private User mUser;

    @Inject
    public UpdateUserUseCase(UserRepository userRepository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set");
    }

    public UpdateUserUseCase prepare(User user) {

        mUser = Preconditions.checkNotNull(user, "User must be set.");

        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        // prepare() already rejects null, so this check fails only when prepare() was never
        // called.
        Preconditions.checkState(mUser != null, "User must be set, did you call prepare?");

        // fromCallable defers the update until subscription, and an exception thrown by the
        // repository is delivered as onError.
        return Observable.fromCallable(() -> {
                    mUserRepository.update(mUser);
                    return null; // No result.
                }
        );
    }
}
