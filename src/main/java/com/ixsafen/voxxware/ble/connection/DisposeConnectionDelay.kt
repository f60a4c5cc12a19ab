/*
 * Disposes the connection manager instance for the device's MAC address, then emits true once, 500
 * ms later; the incoming Boolean is ignored.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class DisposeConnectionDelay(
    private val deviceInfo: DeviceSearchResult,
) : (Boolean) -> ObservableSource<Boolean> {
    override fun invoke(it: Boolean): ObservableSource<Boolean> {
        deviceInfo.run {
            BluetoothConnectionManager.disposeInstance(macAddress)
        }
        return Observable.just(true)
            .delay(500, TimeUnit.MILLISECONDS)
    }

}
