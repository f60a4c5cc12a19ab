/*
 * Resolves the logged-in user by chaining on the session observable from GetSessionUseCase, then
 * loading that session's user from UserRepository. A missing session and a missing user both end
 * the stream with NoLoggedInUserException, so subscribers handle either case through one error
 * path; otherwise each emitted session yields one User.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.core

import co.renrorio.directed.directlink.presentation.data.exception.NoLoggedInUserException
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.user.User
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository
import javax.inject.Inject
import rx.Observable

class GetLoggedInUserUseCase @Inject constructor(private val mGetSessionUseCase: GetSessionUseCase,
                                                 private val mUserRepository: UserRepository,
                                                 threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread) : UseCase<User>(threadExecutor, postExecutionThread) {
    public override fun buildUseCaseObservable(): Observable<User> = mGetSessionUseCase.buildUseCaseObservable()
            .flatMap { session ->
                // Throw exception when no active session as we have a login requirement in use case
                if (session == null) {
                    // Throwing inside the flatMap lambda is caught by RxJava and delivered to the
                    // subscriber as onError.
                    throw NoLoggedInUserException("No session active")
                }

                // fromCallable defers the repository fetch until subscription, and an exception
                // thrown inside it also arrives as onError.
                return@flatMap Observable.fromCallable {
                    val userId = session.userId
                    val user = mUserRepository.fetch(userId)
                    if (user == null) {
                        // For userId 42 the message reads No user associated to id [42].
                        val message = String.format("No user associated to id [%s]", userId)
                        throw NoLoggedInUserException(message)
                    }

                    return@fromCallable user
                }
            }
}
