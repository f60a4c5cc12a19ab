package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import timber.log.Timber

/**
 * Handles successful connection establishment by emitting true to the
 * connection status emitter.
 */
internal class ConnectedEmitterHandler(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((BluetoothConnectionManager) -> Unit) {
    
    /**
     * Emits connection success and logs the event.
     * 
     * @param connectionManager The established connection manager.
     */
    override fun invoke(connectionManager: BluetoothConnectionManager) {
        // The connection manager argument is not used. Subscribers only learn that a connection
        // exists, not which one.
        Timber.d("OTA getConnectionObservable - Connected")
        // Emits true once for each connection manager delivered to this handler.
        ccmBleFirmwareUpdate._connectionObservableEmitter?.onNext(true)
    }
}
