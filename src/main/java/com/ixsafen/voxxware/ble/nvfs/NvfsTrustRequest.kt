package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to ask the device for the nonce an NVFS authentication signature is made for. */
class NvfsTrustRequest {
    val packet: XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_NVFS_TRUST)
        .encode()
}
