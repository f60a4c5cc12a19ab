package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

/**
 * Auxiliary class to create the DeviceSearchResult object that contains the
 * device found in the scan
 *
 * @param search The BluetoothDeviceSearch that creates the result
 */
private class Ds4DevicesCreateResult(private val search: BluetoothDeviceSearch)
    : ((ScanResult) -> DeviceSearchResult)
{
    /** Return DeviceSearchResult object that contains the device found in the scan */
    override fun invoke(scanResult: ScanResult) : DeviceSearchResult
    { return search.createDeviceSearchResult(scanResult) }
}
