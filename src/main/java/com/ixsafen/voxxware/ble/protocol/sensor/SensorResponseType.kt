/*
 * Maps a response id byte to a known sensor response kind, or to UNKNOWN when the byte is not
 * listed, and prints the name with its id in hex.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.collect.FluentIterable
import com.ixsafen.voxxware.ble.pairTo.Bytes

enum class SensorResponseType(val id: Byte) {

    GET_CHANNEL(0xf4.toByte()),
    GET_REPORT_MODE(0xf0.toByte()),
    GET_VALUE(0xf8.toByte()),
    SET_REPORT_MODE(0xf1.toByte()),
    UNKNOWN(0xFF.toByte());

    override fun toString(): String {
        return java.lang.String.format("%s (0x%s)", name, Bytes.byteToHex(id))
    }

    companion object {

        fun fromId(id: Byte): SensorResponseType {
            // Returns the first constant, in declaration order, whose id equals the byte. Both
            // 0xFF and any unlisted byte give UNKNOWN.
            return FluentIterable.from(values()).firstMatch({ type -> type!!.id == id }).or(UNKNOWN)
        }
    }
}
