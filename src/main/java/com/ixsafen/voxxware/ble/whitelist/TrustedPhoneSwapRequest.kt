/*
 * Builds a WHITELIST_SWAP2 XKL packet once, at construction. Both indexes must pass
 * TrustedDevice.checkIndex first. Each index is then written as one raw byte, index before
 * otherIndex.
 */
package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to swap the whitelist rows [index] and [otherIndex]. */
class TrustedPhoneSwapRequest(index: Int, otherIndex: Int) {
    val packet: XklPacket

    init {
        // Both checks run before encoding, so a rejected index leaves no packet built.
        TrustedDevice.checkIndex(index)
        TrustedDevice.checkIndex(otherIndex)
        // "and 0xFF" keeps the low eight bits; for example, 3 is written as byte 0x03.
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_SWAP2)
            .writeRaw((index and 0xFF).toByte())
            .writeRaw((otherIndex and 0xFF).toByte())
            .encode()
    }
}
