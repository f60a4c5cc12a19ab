/*
 * Ignores its Boolean input and returns the installer connection observable of the connection
 * manager that getInstance gives for the device's MAC address, Bluetooth client and context.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.ObservableSource

internal class GetInstallerConnection(
    private val search: BluetoothDeviceSearch,
    private val deviceInfo: DeviceSearchResult
) : (Boolean) -> ObservableSource<BluetoothConnectionManager?> {
    override fun invoke(it: Boolean): ObservableSource<BluetoothConnectionManager?> {
        return BluetoothConnectionManager.getInstance(
            search.bleClient,
            deviceInfo.macAddress,
            search.context
        )
            .getInstallerConnectionObservable()
    }

}
