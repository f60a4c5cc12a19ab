/*
 * Side-effect step that adds each scan result's device MAC to the shared mutable set, where a
 * repeated MAC leaves it unchanged.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

class SpecificMacRecorder(val scannedDevices: MutableSet<String>) : Function1<ScanResult, Unit> {
    override fun invoke(result: ScanResult) {
        scannedDevices.add(result.bleDevice.macAddress)
    }
}
