/*
 * Callback that adds each scanned device's MAC address to the shared set, so duplicates are kept
 * once.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

internal class StartScanPeripheralDevicesRecorder(private val scannedDevices: MutableSet<String>) : (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        scannedDevices.add(result.bleDevice.macAddress)
    }
}
