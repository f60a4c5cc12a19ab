/*
 * Predicate that accepts a scan result only when its device MAC equals the given string exactly.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

internal class StartScanPeripheralDeviceMacMatch(private val mac: String) : (ScanResult) -> Boolean {
    override fun invoke(result: ScanResult): Boolean = result.bleDevice.macAddress == mac
}
