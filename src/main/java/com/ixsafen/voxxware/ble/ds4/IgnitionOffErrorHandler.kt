/*
 * Error callback for the ignition-off check: it disposes that check's subscription and passes the
 * error to the ignition-off emitter.
 */
package com.ixsafen.voxxware.ble.ds4

class IgnitionOffErrorHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (Throwable) -> Unit  {
    override fun invoke(e: Throwable) {
        update._ignitionDisposable?.dispose()
        update._ignitionOffObservableEmitter?.onError(e)
    }
}
