/*
 * Builds a FLASH_OPEN packet once, at construction, whose payload is the fixed four bytes from
 * generatePayload.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

internal class FlashOpenRequest {

    val packet: XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_OPEN)
        .writeRaw(generatePayload())
        .encode()

    private fun generatePayload(): ByteArray {
        return byteArrayOf(3, 232.toByte(), 1, 1)
    }
}
