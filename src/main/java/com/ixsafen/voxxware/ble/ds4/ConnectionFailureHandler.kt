/*
 * Error callback for a connection attempt. If the manager allows disconnection, it disposes the
 * connection subscription and disconnects without reporting the error. Otherwise it forwards the
 * error to the connection emitter.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

class ConnectionFailureHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (Throwable) -> Unit  {
    override fun invoke(e: Throwable) {
        if(BluetoothConnectionManager.isDisconnectionAllowed){
            update._connectionDisposable?.dispose()
            update._currentConnectionManager.disconnect()
        } else{
            update._connectionObservableEmitter?.onError(e)
        }
    }
}
