/*
 * Success callback for the installer connection: it pushes true into the update's shared
 * connection emitter, whatever manager arrives, null included.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import timber.log.Timber

internal class ConnectionOnConnected(private val update: WssBleFirmwareUpdate) : (BluetoothConnectionManager?) -> Unit {

    override fun invoke(bluetoothConnectionManager: BluetoothConnectionManager?) {
        Timber.d("TAG getConnectionObservable - Connected")
        update._connectionObservableEmitter.onNext(true)
    }
}
