/*
 * Maps a Boolean trigger, value ignored, to the current connection manager's installer connection
 * observable, read from the update at each call.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.ObservableSource

internal class ReconnectionSource(private val update: WssBleFirmwareUpdate) : (Boolean) -> ObservableSource<BluetoothConnectionManager> {
    override fun invoke(it: Boolean): ObservableSource<BluetoothConnectionManager> =
            update._currentConnectionManager.getWssInstallerConnectionObservable()
}
