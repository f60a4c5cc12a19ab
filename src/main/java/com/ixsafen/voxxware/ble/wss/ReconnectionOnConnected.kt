/*
 * On reconnection success it emits the update's current connection manager, not the one passed in,
 * to the reconnection emitter.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

internal class ReconnectionOnConnected(private val update: WssBleFirmwareUpdate) : (BluetoothConnectionManager) -> Unit {

    override fun invoke(connectionManager: BluetoothConnectionManager) {
        update._reconnectionObservableEmitter?.onNext(update._currentConnectionManager)
    }
}
