/*
 * Maps a Boolean trigger to the current manager's installer connection observable. It ignores the
 * trigger's value and reads the manager from the update on each call.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.ObservableSource

class ConnectionManagerSourceMapper (
        private val update: Ds4BleFirmwareUpdate
)  : (Boolean) -> ObservableSource<BluetoothConnectionManager>  {
    override fun invoke(it: Boolean): ObservableSource<BluetoothConnectionManager> {
        return update._currentConnectionManager.getDs4InstallerConnectionObservable()
    }
}
