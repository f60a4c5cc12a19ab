package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.pairTo.Bytes

/** One framed packet as [PacketEncoder] makes it. */
class Packet(val payload: ByteArray) {

    companion object {
        fun isEscapableValue(value: Byte): Boolean = XklPacket.isEscapableValue(value)
    }

    override fun toString(): String = Bytes.bytesToHex(payload)
}
