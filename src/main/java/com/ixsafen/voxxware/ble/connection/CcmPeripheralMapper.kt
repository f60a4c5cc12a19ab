/*
 * Maps each scan result to a PeripheralDeviceDiscriptor by handing it to the receiver's
 * createDeviceSearchResultP, so all construction logic stays in BluetoothDeviceSearch.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.ngmm.PeripheralDeviceDiscriptor

class CcmPeripheralMapper(val receiver: BluetoothDeviceSearch) :
    Function1<ScanResult, PeripheralDeviceDiscriptor> {
    override fun invoke(scanResult: ScanResult): PeripheralDeviceDiscriptor =
        receiver.createDeviceSearchResultP(scanResult)
}
