/*
 * Builds the request packet that asks for whitelist entries, either all of them or a range of
 * slots.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class TrustedPhoneListRequest {

    val packet: XklPacket

    /**
     * Generate packet for whole TrustedDevice list: [INDEX_TYPE, ...]
     */
    constructor() {
        // With no arguments, the packet carries only the WHITELIST_READS type.
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_READS)
            .encode()
    }

    /**
     * Generate packet for TrustedDevice from startIndex to endIndex: [INDEX_TYPE, START_INDEX, END_INDEX, ...]
     */
    constructor(startIndex: Int, endIndex: Int) {
        // Both bounds are validated first, so a value outside 0..16 throws before encoding. Each
        // bound is then written as a single byte.
        TrustedDevice.checkIndex("start", startIndex)
        TrustedDevice.checkIndex("end", endIndex)
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_READS)
            .writeRaw((startIndex and 0xFF).toByte())
            .writeRaw((endIndex and 0xFF).toByte())
            .encode()
    }

    private fun checkIndex(tag: String, index: Int) {
        Preconditions.checkArgument(index in 0..16, "Index [%s] must be between 0 and 16 inclusively, got [%s].", tag, index)
    }

}
