package com.ixsafen.voxxware.ble.whitelist

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to delete the trusted phone at [index] from the whitelist. */
class TrustedPhoneDeleteRequest(index: Int) {
    private val packet: XklPacket

    fun getPacket(): XklPacket = packet

    init {
        TrustedDevice.checkIndex(index)
        packet = XklPacket.encoder()
            .writeType(XklPacketType.WHITELIST_DELETE1)
            .writeRaw((index and 0xFF).toByte())
            .encode()
    }
}
