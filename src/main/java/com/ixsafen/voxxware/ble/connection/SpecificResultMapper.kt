/*
 * Converts each scan result into a DeviceSearchResult by delegating to the receiver's
 * createDeviceSearchResult, with no logic of its own.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

class SpecificResultMapper(val receiver: BluetoothDeviceSearch) :
    Function1<ScanResult, DeviceSearchResult> {
    override fun invoke(scanResult: ScanResult): DeviceSearchResult =
        receiver.createDeviceSearchResult(scanResult)
}
