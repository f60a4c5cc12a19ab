/*
 * Switches a reactive chain over to the installer connection stream for the searched device's MAC
 * address, using the search's BLE client and context.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.ObservableSource
import timber.log.Timber

class BluetoothConnectionStep(
    private val search: BluetoothDeviceSearch,
    private val deviceInfo: DeviceSearchResult
) :
    (Boolean) -> ObservableSource<out BluetoothConnectionManager> {
    override fun invoke(it: Boolean): ObservableSource<out BluetoothConnectionManager> {
        // The Boolean is only logged; it never changes which stream is returned.
        Timber.d("CONNECTION $it")
        return BluetoothConnectionManager.getInstance(
            search.bleClient,
            deviceInfo.macAddress,
            search.context
        ).getInstallerConnectionObservable()
    }
}
