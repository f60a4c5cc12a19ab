/*
 * Maps a Boolean trigger to a new installer connection observable from the current manager,
 * logging each attempt first; the trigger's value is ignored.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import io.reactivex.ObservableSource
import timber.log.Timber

class ReconnectionSourceMapper (
        private val update: Ds4BleFirmwareUpdate
)  : (Boolean) -> ObservableSource<BluetoothConnectionManager>  {
    override fun invoke(it: Boolean): ObservableSource<BluetoothConnectionManager> {
        update.addLog("getReconnectionObservable","Trying to connect")
        Timber.d("OTA :: getReconnectionObservable -> Trying to connect")
        // The manager is read from the update on every call, so a replaced manager is picked up.
        return update._currentConnectionManager.getDs4InstallerConnectionObservable()
    }
}
