package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Auxiliary for startScanDs4Devices that collects scanned Bluetooth macAddresses
 * @property scannedDevices Set to save scanned Bluetooth macAddresses
 */
private class Ds4DevicesMacCollector(private val scannedDevices: MutableSet<String>)
    : ((ScanResult) -> Unit)
{
    /** Function that adds the macAddress of the scanned device to the set */
    override fun invoke(scanResult: ScanResult) { scannedDevices.add(scanResult.bleDevice.macAddress) }
}
