package co.renrorio.directed.directlink.presentation.data.interactor.core

import co.renrorio.directed.directlink.presentation.data.api.LoginApi
import co.renrorio.directed.directlink.presentation.data.api.request.core.ForgotPasswordRequest
import co.renrorio.directed.directlink.presentation.data.api.request.core.LoginRequest
import co.renrorio.directed.directlink.presentation.data.exception.AuthenticationFailureException
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.session.Session
import co.renrorio.directed.directlink.presentation.data.model.session.UserSession
import co.renrorio.directed.directlink.presentation.data.model.user.User
import co.renrorio.directed.directlink.presentation.data.model.user.settings.UserSettings
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository
import com.google.common.base.Preconditions
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

/**
 * [UseCase] in charge of establishing a user connection for the app and this between a username and its associated
 * password.
 *
 * The given login information will be validated through a parametered login API. If information is valid, the login
 * information used will be associated to returned user session.
 *
 */

class PerformLoginUseCase @Inject constructor(loginApi: LoginApi,
                                              userRepository: UserRepository,
                                              sessionRepository: SessionRepository,
                                              threadExecutor: ThreadExecutor,
                                              postExecutionThread: PostExecutionThread) : UseCase<UserSession>(threadExecutor, postExecutionThread) {
    private var mForgetRequest: ForgotPasswordRequest? = null
    /**
     * Login API for username and password pair validation.
     */
    private val mLoginApi: LoginApi = Preconditions.checkNotNull(loginApi, "LoginApi must be set")
    /**
     * User repository where users are persisted.
     * @see UserRepository
     */
    private val mUserRepository: UserRepository = Preconditions.checkNotNull(userRepository, "UserRepository must be set")
    /**
     * Session repository where sessions are persisted.
     * @see SessionRepository
     */
    private val mSessionRepository: SessionRepository = Preconditions.checkNotNull(sessionRepository, "SessionRepository must be set")
    /**
     * LoginRequest holding data to be used for login validation.
     */
    private var mLoginRequest: LoginRequest? = null

    /**
     * Must be called in order to prepare the use case for execution.
     *
     * @param loginRequest LoginRequest that must be executed. Cannot be null.
     * @return use case itself with login request set for execution.
     */
    fun prepare(loginRequest: LoginRequest): PerformLoginUseCase {
        mLoginRequest = loginRequest

        return this
    }

    override fun buildUseCaseObservable(): Observable<UserSession> {
        // Check pre conditions
        Preconditions.checkState(mLoginRequest != null, "LoginRequest must be set, did you forget to call prepare?")

        // Execute login validation through API
        return mLoginApi.login(mLoginRequest!!)
                // Extracting single item from listing
                .map { userSessions -> extractSingle(userSessions) }
                // Validation of received object
                .flatMap { userSession -> validateLogin(userSession) }
                // Registration of session data in repository
                .doOnNext { userSession -> registerSession(userSession) }
                // Update of user data in repository
                .doOnNext { userSession -> createOrUpdateUser(userSession) }
    }

    /**
     * Extract single login session from given optional user sessions list.
     *
     * Be advised that if multiple item were get from given list, only the first one will be returned.
     * Exception won't be thrown if multiple item are received.
     *
     * @param userSessions Collection from which a single user session must be extracted.
     * @return user session extracted from given listing. For different case it will return null.
     */
    private fun extractSingle(userSessions: List<UserSession>?): UserSession? {
        Timber.d("Extracting single user session.")

        // Check not null optional
        if (userSessions == null) {
            Timber.d("User sessions received is null, cannot extract from it.")
            return null
        }

        // Check non empty
        if (userSessions.isEmpty()) {
            Timber.d("User sessions received is empty, cannot extract from it.")
            return null
        }

        // Check single object in collection
        if (userSessions.size > 1) {
            Timber.d("User sessions contains multiple item, extracting first one only.")
        }

        // If multiple item were received, only the first one will be used.
        return userSessions[0]

    }

    /**
     * Validate that given user session granted the log condition to the user.
     *
     * Throws AuthenticationFailureException exception if the login isn't valid.
     *
     * @param userSession UserSession that must be validated to validate log.
     * @return UserSession itself if it is validated.
     */
    private fun validateLogin(userSession: UserSession?): Observable<UserSession> = Observable.fromCallable {
        // Checking received user session is not null

        userSession!!

        // Check correct status
        if (userSession.isAuthenticationFailure()) {
            throw AuthenticationFailureException()
        }


        return@fromCallable userSession
    }

    /**
     * Save given user session in session repository.
     *
     * @param userSession UserSession that must be registered in repository. Cannot be null.
     */
    private fun registerSession(userSession: UserSession?) {

        // Check not null optional
        if (userSession == null) {
            return
        }

        Timber.d("Registering session token for user [%s].", userSession.userId)

        // Saving of session data in repository
        mSessionRepository.register(Session(userSession.userId, userSession.sessionId))
    }

    /**
     * Create or update a user instance into user repository using given user session as source.
     *
     * @param userSession UserSession used for user data. Cannot be null.
     */
    private fun createOrUpdateUser(userSession: UserSession?) {

        // Check not null optional
        if (userSession == null) {
            return
        }

        Timber.d("Updating user in repository from user session.")

        // Create a new user from session data
        val user = createUser(userSession)

        // Reassignment of user singleton to reloaded user
        User.setInstance(user)

        // Persistence of user in repository
        mUserRepository.update(user)

    }

    private fun createUser(userSession: UserSession): User {
        val userId = userSession.userId
        val userName = mLoginRequest!!.username
        val userPassword = mLoginRequest!!.password
        val userBusinessName = userSession.userName
        val userStatus = userSession.authenticationStatus
        val userAccountType = userSession.accountType
        val permissionKey2Go = userSession.hasKey2GoAccess()
        val permissionDirectWire = userSession.hasDirectWireAccess()
        val sharedAccount = userSession.isSharedAccount

        val settings = retrieveUserSettings(userSession.userId)

        return User(userId, userName, userPassword, userBusinessName, userStatus, userAccountType, permissionKey2Go, permissionDirectWire, sharedAccount, settings)

    }

    /**
     * Retrieve user settings for given user id.
     *
     * Settings are retrieved only from user repository. If no persisted user exists for given id, new
     * instance of default settings will be returned.
     *
     * @param id Int id of user associated to retrieved settings.
     * @return UserSettings associated the the given user id.
     */
    private fun retrieveUserSettings(id: Int): UserSettings {
        Timber.d("Retrieving current user settings [%d] if it exists.", id)

        val user = mUserRepository.fetch(id)
        if (user == null) {
            Timber.d("No user associated to id [%d], returning default settings.", id)
            return UserSettings()
        }

        return user.settings
    }

}
