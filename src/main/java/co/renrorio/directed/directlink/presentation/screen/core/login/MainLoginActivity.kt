/*
 * Signs an installer in from a username and password form, and offers a password reset dialog and
 * a way to registration. A login runs through the injected login use case. On success, the
 * session's access flags go to prefs, the credentials are stored as the only row of the local user
 * table, and the menu screen replaces this one. The reset request goes through its own use case,
 * and its answer is shown in a dialog. A spinner with a disabled login button marks pending work.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.api.request.core.ForgotPasswordRequest
import co.renrorio.directed.directlink.presentation.data.api.request.core.LoginRequest
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformForgotPassUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase
import co.renrorio.directed.directlink.presentation.data.model.session.ForgotPasswordResponse
import co.renrorio.directed.directlink.presentation.data.model.session.UserSession
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository
import co.renrorio.directed.directlink.presentation.data.subscriber.DefaultSubscriber
import co.renrorio.directed.directlink.presentation.databinding.DialogForgotPasswordBinding
import co.renrorio.directed.directlink.presentation.databinding.FragmentLoginBinding
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.core.register.RegistrationActivity
import co.renrorio.directed.directlink.presentation.util.EmailValidator

import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Login screen: signs the installer in, offers the password reset and the registration.
 */
class MainLoginActivity : AppCompatActivity(), InjectableActivity {
    private lateinit var binding: FragmentLoginBinding
    /**
     * Holds only the database write of onLoggedIn, so clearing it in onDestroy stops that write's
     * callbacks from reaching this screen.
     */
    private val disposables = CompositeDisposable()

    @Inject lateinit var myPerformLoginUseCase: PerformLoginUseCase
    @Inject lateinit var myPerformForgotPassUseCase: PerformForgotPassUseCase
    @Inject lateinit var mSessionRepository: SessionRepository
    @Inject lateinit var mUserRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AndroidApplication).applicationComponent?.inject(this)
        // Injection just above runs before this call, so the lateinit fields are set for anything
        // started from here on. With a null applicationComponent, the ?. skips injection and the
        // first login or reset click throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        binding = FragmentLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressLoader(false)
        binding.loginErrorLabel.visibility = View.GONE

        binding.loginButton.setOnClickListener { login() }
        binding.ForgotText.setOnClickListener { showForgotPasswordDialog() }
        binding.registerButton.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
    }

    /**
     * INVISIBLE keeps the spinner's space in the layout. Disabling the login button while work is
     * pending blocks a second login request, while the reset link and register button stay active.
     */
    private fun progressLoader(visibly: Boolean) {
        binding.progressLoader.visibility = if (visibly) View.VISIBLE else View.INVISIBLE
        binding.loginButton.isEnabled = !visibly
    }

    /**
     * Every login error path goes through here, so the button is re-enabled before the message
     * shows; a null message leaves the label empty but visible.
     */
    private fun showError(message: String?) {
        progressLoader(false)
        binding.loginErrorLabel.text = message
        binding.loginErrorLabel.visibility = View.VISIBLE
    }

    private fun login() {
        // Only the username is trimmed: "  bob " becomes "bob", while spaces in the password are
        // sent as typed.
        val username = binding.loginUsername.text.toString().trim()
        val password = binding.loginPassword.text.toString()
        // A blank form never reaches the use case; a username of only spaces trims to empty and
        // fails here too.
        if (username.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.login_invalid_credentials))
            return
        }

        binding.loginErrorLabel.visibility = View.GONE
        progressLoader(true)
        myPerformLoginUseCase.prepare(LoginRequest(username, password)).execute(LoginSubscriber(username, password))
    }

    /**
     * Keeps what the other screens read once logged in: the logout flag, the Direct Wire access
     * and the credentials the REST calls log in with.
     */
    private fun onLoggedIn(userSession: UserSession, username: String, password: String) {
        prefs.logoutStatus = false
        prefs.currentUserHasKey2GoAccess = userSession.hasKey2GoAccess()
        prefs.currentUserHasDWAccess = userSession.hasDirectWireAccess()

        // Nullable session fields become empty strings so ThUser gets no nulls, and the user id is
        // stored in its string form.
        val user = ThUser(
            username,
            password,
            userSession.userName ?: "",
            userSession.authenticationStatus,
            userSession.accountType?.name ?: "",
            userSession.hasKey2GoAccess(),
            userSession.hasDirectWireAccess(),
            userSession.isSharedAccount,
            "",
            userSession.userId.toString()
        )
        // Only the signed-in account is kept, so the credentials read back are always its own.
        val userDao = TruckHeroInstallerDatabase.getDatabaseInstance(this).thUserDao()
        // ignoreElement drops nukeTable's result, so andThen inserts only after the delete
        // completes; a failing delete skips the insert and goes to the error branch. The work runs
        // on the io scheduler and reports on the main thread, where the views may be touched.
        disposables.add(
            userDao.nukeTable().ignoreElement()
                .andThen(userDao.insertUserDataObs(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The spinner is hidden here rather than in LoginSubscriber, so it stays up
                    // until the user row is stored.
                    progressLoader(false)
                    startActivity(Henson.with(this).gotoMenuActivity().build())
                    // finish() closes the login screen, so Back from the menu doesn't return here.
                    finish()
                }, { throwable ->
                    Timber.e(throwable, "Unable to store the user credentials.")
                    showError(throwable.message)
                })
        )
    }

    private fun showForgotPasswordDialog() {
        val dialogBinding = DialogForgotPasswordBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()

        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.buttonSubmit.setOnClickListener {
            val email = dialogBinding.inputEmail.text.toString().trim()
            // An invalid address leaves the dialog open with the error on the field; only a valid
            // one closes it and starts the request.
            if (!EmailValidator.validate(email)) {
                dialogBinding.inputEmail.error = "Invalid Email"
                return@setOnClickListener
            }
            dialog.dismiss()
            progressLoader(true)
            myPerformForgotPassUseCase.prepare(ForgotPasswordRequest(email)).execute(ForgotPasswordSubscriber())
        }
        dialog.show()
    }

    private fun showMessage(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        // clear() disposes the pending user write before the activity goes away, so its success
        // callback can't start the menu from a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Keeps the credentials of the attempt it was created for, so a later edit of the form doesn't
     * change what is stored.
     */
    private inner class LoginSubscriber(private val username: String, private val password: String) :
        DefaultSubscriber<UserSession>() {

        override fun onNext(userSession: UserSession) {
            Timber.d("User [%s] logged in.", username)
            onLoggedIn(userSession, username, password)
        }

        /**
         * ErrorMessageFactory turns the failure into text for the label, and showError resets the
         * spinner and button.
         */
        override fun onError(e: Throwable) {
            Timber.d(e, "Login failed.")
            showError(ErrorMessageFactory.create(this@MainLoginActivity, e))
        }
    }

    private inner class ForgotPasswordSubscriber : DefaultSubscriber<Array<ForgotPasswordResponse>>() {

        override fun onNext(responses: Array<ForgotPasswordResponse>) {
            progressLoader(false)
            // An empty response array gives a null message, and so a dialog with no text.
            showMessage(responses.firstOrNull()?.message)
        }

        override fun onError(e: Throwable) {
            progressLoader(false)
            showMessage(ErrorMessageFactory.create(this@MainLoginActivity, e))
        }
    }
}
