/*
 * Defines the wire marker bytes shared by encoding and decoding, and wraps a raw payload that
 * prints as hex.
 */
package com.ixsafen.voxxware.ble.packets

import com.ixsafen.voxxware.ble.pairTo.Bytes

class XklPacket(val payload: ByteArray) {

    companion object {
        const val START_OF_PACKET = 0xAA.toByte()
        const val DATA_ESCAPE_SEQUENCE = 0xCC.toByte()
        const val END_OF_STRING = 0x00.toByte()
        const val END_OF_PACKET = 0xBB.toByte()

        fun encoder(): XklPacketEncoder = XklPacketEncoder()
        fun decoder(payload: ByteArray): XklPacketDecoder = XklPacketDecoder(payload)

        /**
         * Only the start, end and escape bytes need escaping. The 0x00 string terminator is sent
         * as it is.
         */
        fun isEscapableValue(value: Byte): Boolean {
            return value == START_OF_PACKET || value == DATA_ESCAPE_SEQUENCE || value == END_OF_PACKET
        }
    }

    override fun toString(): String {
        return Bytes.bytesToHex(payload)
    }
}
