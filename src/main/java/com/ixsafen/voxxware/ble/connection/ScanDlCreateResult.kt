package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.models.DeviceSearchResult

/**
 * Auxiliary class to create the DeviceSearchResult object that contains the
 * device found in the scan
 *
 * @param search The BluetoothDeviceSearch that creates the result
 */
private class ScanDlCreateResult(private val search: BluetoothDeviceSearch)
    : ((ScanResult) -> DeviceSearchResult)
{
    /** Return DeviceSearchResult object that contains the device found in the scan */
    override fun invoke(scanResult: ScanResult): DeviceSearchResult {
        // Creation is delegated to the given search, so this variant builds results exactly as the
        // other scan helpers do.
        return search.createDeviceSearchResult(scanResult)
    }
}
