/*
 * Logs a debug message for the connecting event each time it is invoked.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import timber.log.Timber

object ConnectingLogger : () -> Unit {

    override fun invoke() {
        Timber.d("TAG onConnecting")
    }
}
