package co.renrorio.directed.directlink.presentation.util

import android.util.Patterns

/**
 * Checks the format of an e-mail address.
 */
object EmailValidator {

    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
