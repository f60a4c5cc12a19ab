/*
 * Predicate that passes scan results whose device MAC is absent from the held set, checking the
 * set on every call.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

class SpecificUnscannedFilter(val scannedDevices: Set<String>) : Function1<ScanResult, Boolean> {
    override fun invoke(scanResult: ScanResult): Boolean =
        !scannedDevices.contains(scanResult.bleDevice.macAddress)
}
