/*
 * Reads flag bits from byte index 7 of a BLE scan record; both checks return false when the record
 * has fewer than 8 bytes.
 */
package com.ixsafen.voxxware.ble.commands.helpers

import com.polidea.rxandroidble2.scan.ScanResult

fun ScanResult.isInstallerAllowed(): Boolean {
    return if (7 > this.scanRecord.bytes.size - 1) {
        false
    }
    else
        Bytes.isBitSet(this.scanRecord.bytes[7], 7)
}

fun ScanResult.isPairingMode(): Boolean {
    // True only when positions 0 through 3 of that byte all pass Bytes.isBitSet; the length test
    // short-circuits before any indexing.
    return 7 <= this.scanRecord.bytes.size - 1 &&
            Bytes.isBitSet(this.scanRecord.bytes[7], 0) &&
            Bytes.isBitSet(this.scanRecord.bytes[7], 1) &&
            Bytes.isBitSet(this.scanRecord.bytes[7], 2) &&
            Bytes.isBitSet(this.scanRecord.bytes[7], 3)
}
