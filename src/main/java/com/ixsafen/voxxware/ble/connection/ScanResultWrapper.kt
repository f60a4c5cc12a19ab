/*
 * Wraps each scan result in a BluetoothDeviceSearch.Result by passing it straight to that class's
 * constructor.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

object ScanResultWrapper : Function1<ScanResult, BluetoothDeviceSearch.Result> {
    override fun invoke(scanResult: ScanResult): BluetoothDeviceSearch.Result = BluetoothDeviceSearch.Result(scanResult)
}
