/*
 * Logs a failed allow-user-pairing command through Timber at error level, with the stack trace.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import timber.log.Timber

internal object DisconnectAllowUserPairingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error, "Device Error For Allow User Pairing CMD")

}
