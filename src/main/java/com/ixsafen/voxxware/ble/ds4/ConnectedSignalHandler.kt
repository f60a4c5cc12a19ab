/*
 * Success callback for a connection: it logs the event and emits true on the update's connection
 * emitter, and it ignores the manager argument.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class ConnectedSignalHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (BluetoothConnectionManager) -> Unit  {
    override fun invoke(manager: BluetoothConnectionManager) {
        update.addLog("getConnectionObservable","Connected")
        update._connectionObservableEmitter?.onNext(true)
    }
}
