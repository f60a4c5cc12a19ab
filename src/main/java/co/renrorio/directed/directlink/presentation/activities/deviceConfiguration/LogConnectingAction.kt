package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import timber.log.Timber

/** A logger for the connecting state.  */
internal object LogConnectingAction : () -> Unit {
    /**
     * Logs at debug level only and changes no state.
     */
    override fun invoke() {
        Timber.d("onConnecting")
    }

}
