/*
 * Collects account details from a registration form, checks them locally, and sends them to a
 * registration API through an RxJava-style single. A submit tap shows the progress loader, reads
 * the text fields, and hands them to validateForm. validateForm either shows one error dialog
 * listing every problem or calls registerUser. registerUser subscribes to the request and stores a
 * disposer that onDestroy invokes. The success dialog leads to the login screen and closes this
 * activity, while the error dialog resets scroll and focus so the form can be corrected.
 */
package co.renrorio.directed.directlink.presentation.screen.core.register

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentRegistrationBinding
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity
import co.renrorio.directed.directlink.presentation.util.EmailValidator
import co.renrorio.directed.directlink.presentation.util.ValidationUtils
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTRegisterRequest
import timber.log.Timber

class RegistrationActivity : AppCompatActivity() {
    private lateinit var binding: FragmentRegistrationBinding
    /**
     * Holds a callback that disposes the latest registration subscription; it is null until a
     * request is sent and again after onDestroy.
     */
    private var disposeRegister: (() -> Unit)? = null

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the subscription's callbacks from building
        // dialogs or touching binding after the activity is destroyed.
        disposeRegister?.invoke()
        disposeRegister = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backArrowImg.setOnClickListener {
            startActivity(Intent(this, MainLoginActivity::class.java))
        }

        // The loader starts hidden and is shown only while a submit is being validated or sent.
        progressLoader(false)

        binding.createAccountSubmitButton.setOnClickListener {
            // The loader is shown before validation; when validation fails, showError hides it
            // again.
            progressLoader(true)

            val username = binding.registrationEditTextEmail.text.toString()
            val password = binding.registrationEditTextPassword.text.toString()
            val first = binding.registrationEditTextFirst.text.toString()
            val last = binding.registrationEditTextLast.text.toString()
            val country = binding.registrationEditTextCountry.text.toString()
            val phone = binding.registrationEditTextPhone.text.toString()

            val state = binding.registrationEditTextState.text.toString()
            val address = binding.registrationEditTextAddress.text.toString()
            val company = binding.registrationEditTextCompany.text.toString()
            val zip = binding.registrationEditTextZip.text.toString()
            val city = binding.registrationEditTextCity.text.toString()

            // Phone is passed before country here to match validateForm's parameter order, not the
            // order in which the fields were read.
            validateForm(username, password, first, last, phone, country, state, address,
                company, zip, city)
        }
    }

    private fun progressLoader(visibly: Boolean) {
        binding.progressLoader.visibility = if (visibly) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the loader's layout space, so the form does not shift when the
            // loader toggles.
            View.INVISIBLE
        }
    }

    private fun validateForm(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        phone: String,
        country: String,
        state: String,
        address: String,
        company: String,
        zip: String,
        city: String
    ) {
        Timber.d("Register username %s", username)
        // Each failed check appends one line and sets the matching field's error, so an empty
        // builder means every check passed. All fields are checked in one pass rather than
        // stopping at the first failure.
        val sb = StringBuilder()

        //validate username
        if (username.isEmpty()) {
            binding.registrationEditTextEmail.error = "This field can not be blank"
            sb.append("Email can not be blank").append('\n')
        } else if (!EmailValidator.validate(username)) {
            //test email format
            binding.registrationEditTextEmail.error = "Invalid Email"
            sb.append("Invalid Email").append('\n')
        }

        //validate password
        if (password.isEmpty()) {
            binding.registrationEditTextPassword.error = "This field can not be blank"
            sb.append("Password can not be blank").append('\n')
        } else if (!ValidationUtils.passwordValidCharsPredicate(password)) {
            binding.registrationEditTextPassword.error = "Invalid Password Format"
            sb.append("Invalid Password Format").append('\n')
        }

        //validate first
        if (firstName.isEmpty()) {
            binding.registrationEditTextFirst.error = "This field can not be blank"
            sb.append("First Name can not be blank").append('\n')
        }

        //validate last
        if (lastName.isEmpty()) {
            binding.registrationEditTextLast.error = "This field can not be blank"
            sb.append("Last Name can not be blank").append('\n')
        }

        //validate phone
        if (phone.isNotEmpty()) {
            if (!ValidationUtils.isPhoneNumberValid(phone)) {
                binding.registrationEditTextPhone.error = "Invalid Phone Format"
                sb.append("Invalid Phone Format").append('\n')
            }
        }

        // For example, a blank email plus a password that fails the predicate yields "Email can
        // not be blank\nInvalid Password Format\n\n", followed by the registration_not_full string
        // and a newline.
        if (sb.isNotEmpty()) {
            sb.append('\n')
            sb.append(getString(R.string.registration_not_full)).append('\n')
            showError(sb.toString())
        } else {
            registerUser(username, password, firstName, lastName, phone, country, state, address,
                company, zip, city)
        }
    }

    /**
     * Clears focus from the email field only when that field carries no error; the remaining
     * branches test the other fields' error markers in the same order validateForm sets them.
     */
    private fun setFocusOnField() {

        if (binding.registrationEditTextEmail.error != null) {
        } else {
            binding.registrationEditTextEmail.clearFocus()
            when {
                binding.registrationEditTextPassword.error != null -> {
                }
                binding.registrationEditTextFirst.error != null -> {
                }
                binding.registrationEditTextLast.error != null -> {
                }
                binding.registrationEditTextPhone.error != null -> {
                }
            }
        }
    }

    private fun registerUser(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        phone: String,
        country: String,
        state: String,
        address: String,
        company: String,
        zip: String,
        city: String
    ) {
        // The request takes its fields in a different order from this method's parameters:
        // company, address, country, city, zip, state and then phone follow lastName, after a
        // leading 76.
        val signUp =
            DTRegisterRequest(76,
                username,
                password,
                firstName,
                lastName,
                company,
                address,
                country,
                city,
                zip,
                state,
                phone)

        val singleRegister = ApiObservablesManager().registerUser(signUp)

        val registerDisposable = singleRegister.subscribe({
                Timber.d("Register got an  response from Observable ${it.data} ")
                // Only a response with isSuccess shows the success dialog and hides the loader;
                // a failed response shows an error.
                if (it != null) {
                    if (it.isSuccess){
                        showSuccessDialog()
                        progressLoader(false)

                    } else {
                        showError("Registration failed")
                    }
                }
            },
            {
                // The last two characters of the error message are only logged as a code. A null
                // message gives a null code, and showError then shows no dialog but still hides
                // the loader.
                val code = it.message?.takeLast(2)
                Timber.d("Login got an Error response from Observable $it and CODE: $code")
                showError(it.message)
            })
        // Only the disposer for this latest subscription is kept for onDestroy to use.
        disposeRegister = { registerDisposable.dispose() }
    }

    private fun goToLogin(){
        val intent = Intent(this, MainLoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun showError(message: String?) {
        progressLoader(false)
        // A null or empty message skips the dialog entirely, after the loader has already been
        // hidden.
        if (!message.isNullOrEmpty())
            AlertDialog.Builder(this)
                .setTitle("Validation Error")
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    Timber.d("Dismissed the dialog")
                    // On dismissal the keyboard is hidden, focus is cleared and the form scrolls
                    // to the top. setFocusOnField then reads the error markers that validateForm
                    // left on the fields.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    this.currentFocus?.clearFocus()
                    binding.scroll.scrollTo(0, 0)
                    setFocusOnField()
                    dialog?.dismiss()
                }.create().show()
    }

    private fun showSuccessDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.success)
            .setMessage(R.string.registration_success_dialog)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                Timber.d("Dismissed the dialog")
                dialog?.dismiss()
                // goToLogin starts the login screen and calls finish, so the completed form is
                // removed from the back stack.
                goToLogin()
            }.create().show()
    }

}
