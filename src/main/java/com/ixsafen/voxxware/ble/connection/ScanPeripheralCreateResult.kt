package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.ngmm.PeripheralDeviceDiscriptor

/**
 * Auxiliary class to create the PeripheralDeviceDiscriptor object that contains the
 * device found in the scan
 *
 * @param search The BluetoothDeviceSearch that creates the result
 */
private class ScanPeripheralCreateResult(private val search: BluetoothDeviceSearch)
    : ((ScanResult) -> PeripheralDeviceDiscriptor)
{
    /** Return PeripheralDeviceDiscriptor object that contains the device found in the scan */
    override fun invoke(scanResult: ScanResult) : PeripheralDeviceDiscriptor
    { return search.createDeviceSearchResultP(scanResult) }
}
