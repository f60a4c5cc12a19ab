/*
 * Encodes a FLASH_SUPPLY_MORE_DATA_CONFIRMATION packet once, at construction; packet always
 * returns that same instance.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class FlashWriteChunkConfirmationRequest(chunkLeft: Int) {
    private val mPacket = XklPacket.encoder()
            .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION)
            .writeRaw(chunkLeft.toByte())
            .encode()

    val packet: XklPacket
        get() = mPacket
}
