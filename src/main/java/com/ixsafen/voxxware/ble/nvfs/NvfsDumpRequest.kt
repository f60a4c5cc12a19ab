package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to open flash for a dump of every NVFS variable (the same bytes NvfsDumpCommand sends). */
class NvfsDumpRequest {
    val packet: XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_OPEN)
        .writeRaw(byteArrayOf(0x03, 0xE8.toByte(), 0x00, 0x00))
        .encode()
}
