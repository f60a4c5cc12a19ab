package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to read the value of one NVFS variable. */
class NvfsReadRequest(name: String?) {
    val packet: XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_NVFS_RD)
        .writeString(name!!)
        .encode()
}
