/*
 * Scan-result predicate that passes only results whose device MAC equals the given string exactly,
 * case included.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.scan.ScanResult

class CcmMacMatcher(val mac: String) : Function1<ScanResult, Boolean> {

    override fun invoke(scanResult: ScanResult): Boolean =
        scanResult.bleDevice.macAddress == mac

}
