/*
 * Success callback for a reconnection: it logs the event to the update's log and twice through
 * Timber, once at debug level and once at error level, and then signals the reconnection emitter.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import timber.log.Timber

class ReconnectedSignalHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (BluetoothConnectionManager) -> Unit  {
    override fun invoke(manager: BluetoothConnectionManager) {
        update.addLog("getReconnectionObservable","Reconnected")
        Timber.d("OTA :: getReconnectionObservable -> Reconnected")
        Timber.e("OTA :: getReconnectionObservable -> Reconnected")
        // The value emitted is the update's current manager, not the manager passed to this
        // callback.
        update._reconnectionObservableEmitter?.onNext(update._currentConnectionManager)
    }
}
