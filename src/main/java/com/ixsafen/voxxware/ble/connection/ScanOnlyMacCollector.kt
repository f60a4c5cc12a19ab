package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Auxiliary for startScanOnly that collects scanned Bluetooth macAddresses
 * @property scannedDevices The set to save scanned Bluetooth macAddresses
 */
private class ScanOnlyMacCollector(private val scannedDevices: MutableSet<String>)
    : ((ScanResult) -> Unit)
{
    /** Function that adds the macAddress of the scanned device to the set */
    override fun invoke(scanResult: ScanResult) { scannedDevices.add(scanResult.bleDevice.macAddress) }
}
