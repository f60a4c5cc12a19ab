/*
 * Builds a FLASH_SUPPLY_MORE_DATA packet from one text chunk in the constructor and exposes that
 * packet unchanged through the packet getter.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class FlashWriteChunkRequest {
    private val mPacket: XklPacket

    constructor(chunk: String) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA)
                .writeRaw(COLON_BYTE)
                .writeRaw(Bytes.hexToBytes(chunk.substring(1)))
                .encode()
    }

    val packet: XklPacket
        get() = mPacket

    companion object {
        private val COLON_BYTE = 0x3a.toByte() // Ascii ":"
    }
}
