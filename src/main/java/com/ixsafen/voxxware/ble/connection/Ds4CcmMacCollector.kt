package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Auxiliary for startScanDs4CCM that collects scanned Bluetooth macAddresses
 *
 * @property scannedDevices The set to save scanned Bluetooth macAddresses
 */
private class Ds4CcmMacCollector(private val scannedDevices: MutableSet<String>)
    : ((ScanResult) -> Unit)
{
    /** Function that adds the macAddress of the scanned device to the set */
    override fun invoke(scanResult: ScanResult) {
        // Adding an address already present leaves the set unchanged, so repeated advertisements
        // keep one entry per device.
        scannedDevices.add(scanResult.bleDevice.macAddress)
    }
}
