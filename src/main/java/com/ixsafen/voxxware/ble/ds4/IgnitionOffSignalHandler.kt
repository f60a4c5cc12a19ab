/*
 * Runs once the ignition is reported off: it logs this, disposes the ignition subscription, and
 * then emits true to the ignition-off emitter.
 */
package com.ixsafen.voxxware.ble.ds4

class IgnitionOffSignalHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (Boolean) -> Unit  {
    override fun invoke(b: Boolean) {
        update.addLog("getIgnitionOffObservable", "Ignition is OFF")
        update._ignitionDisposable?.dispose()
        update._ignitionOffObservableEmitter?.onNext(true)
    }
}
