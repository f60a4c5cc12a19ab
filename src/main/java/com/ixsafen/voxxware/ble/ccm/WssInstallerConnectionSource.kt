package com.ixsafen.voxxware.ble.ccm

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager

import io.reactivex.ObservableSource

/**
 * Provides the WSS installer-mode connection observable of the current connection manager.
 */
internal class WssInstallerConnectionSource(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((Boolean) -> ObservableSource<out BluetoothConnectionManager>) {
    
    /**
     * Creates a connection observable in installer mode.
     * 
     * @param connected Connection status trigger.
     * @return Observable that emits installer-mode connection manager.
     */
    override fun invoke(connected: Boolean): ObservableSource<out BluetoothConnectionManager> =
        ccmBleFirmwareUpdate._currentConnectionManager.getWssInstallerConnectionObservable()
}
