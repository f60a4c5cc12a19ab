/*
 * Logs a pairing error by its string form only, without passing the stack trace.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import timber.log.Timber

internal object PairingErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e("Error $throwable")
}
