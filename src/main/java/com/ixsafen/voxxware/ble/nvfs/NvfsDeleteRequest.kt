package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to delete one NVFS variable. */
class NvfsDeleteRequest(name: String?) {
    val packet: XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_NVFS_DEL)
        .writeString(name!!)
        .encode()
}
