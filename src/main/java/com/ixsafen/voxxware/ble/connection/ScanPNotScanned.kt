package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Auxiliary for startScanP that filters out already scanned devices
 *
 * @param scannedDevices The set that saves the macAddresses of scanned Bluetooth
 */
private class ScanPNotScanned(private val scannedDevices: Set<String>) : ((ScanResult) -> Boolean){

    /**
     * Function that compares if the macAddress scanned has already been saved in the set
     */
    override fun invoke(scanResult: ScanResult): Boolean {
        // Passes a device only while its address is absent; an empty set lets everything through,
        // and matching is exact string equality.
        return !scannedDevices.contains(scanResult.bleDevice.macAddress)
    }
}
