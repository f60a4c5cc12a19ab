/*
 * Error callback for reconnection. When the manager allows disconnection, it disposes the
 * connection subscription and disconnects without reporting anything. Otherwise it logs the
 * throwable's message and forwards the error to the reconnection emitter.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import timber.log.Timber

class ReconnectionFailureHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (Throwable) -> Unit  {
    override fun invoke(e: Throwable) {
        if(BluetoothConnectionManager.isDisconnectionAllowed){
            update._connectionDisposable?.dispose()
            update._currentConnectionManager.disconnect()
        } else{
            update.addLog("getReconnectionObservable","Inner Error during connection: ${update.getThrowableMessage(e)}")
            Timber.d("OTA :: getReconnectionObservable -> Inner Error during connection: ${update.getThrowableMessage(e)}")
            update._reconnectionObservableEmitter?.onError(e)
        }
    }
}
