/*
 * Maps a Boolean trigger to a BLE scan on the update's client. It ignores the trigger's value and
 * uses the scan settings fixed at construction.
 */
package com.ixsafen.voxxware.ble.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.ObservableSource

class DeviceScanSourceMapper (
        private val update: Ds4BleFirmwareUpdate,
        private val settings: ScanSettings
)  : (Boolean) -> ObservableSource<ScanResult>  {
    override fun invoke(it: Boolean): ObservableSource<ScanResult> {
        return update.rxBleClient.scanBleDevices(settings)
    }
}
