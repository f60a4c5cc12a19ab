package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes

/** A malformed XKL packet; the raw bytes are attached once the receiver knows them. */
class PacketException(message: String?) : DirectedException(DirectedErrorCodes.XKL_PACKET_ERROR, message) {
    var packetData: ByteArray? = null
        private set

    fun setPacketData(data: ByteArray) {
        packetData = data
    }
}
