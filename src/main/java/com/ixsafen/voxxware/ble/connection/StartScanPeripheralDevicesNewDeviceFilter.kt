/*
 * Predicate that passes a result only while its MAC is absent from the set; if a recorder fills
 * the same set, each address passes once.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

internal class StartScanPeripheralDevicesNewDeviceFilter(private val scannedDevices: Set<String>) : (ScanResult) -> Boolean {
    override fun invoke(result: ScanResult): Boolean = !scannedDevices.contains(result.bleDevice.macAddress)
}
