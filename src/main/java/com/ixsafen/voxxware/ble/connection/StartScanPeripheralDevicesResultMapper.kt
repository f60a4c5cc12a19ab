/*
 * Maps a scan result to a DeviceSearchResult by delegating to the BluetoothDeviceSearch receiver's
 * createDeviceSearchResult, so the parsing is done by the receiver.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

internal class StartScanPeripheralDevicesResultMapper(private val receiver: BluetoothDeviceSearch) : (ScanResult) -> DeviceSearchResult {
    override fun invoke(scanResult: ScanResult): DeviceSearchResult {
        return receiver.createDeviceSearchResult(scanResult)
    }
}
