package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

/** A D2D frame forwarded to the module's data bus: D2D_FORWARD followed by the frame id. */
class D2DRequest(val type: D2DMessageType) {
    fun getPacket(): XklPacket = XklPacket.encoder()
        .writeType(XklPacketType.D2D_FORWARD)
        .writeRaw(type.id)
        .encode()
}
