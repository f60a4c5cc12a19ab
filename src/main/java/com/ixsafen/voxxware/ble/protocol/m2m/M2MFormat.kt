/*
 * Maps a tag's format byte to how many bytes its value occupies. Each format is a distinct high
 * nibble with a zero low nibble; numOfBytes is the fixed width for bit and numeric formats and the
 * length-prefix width for prefixed strings, and sizeUnknown marks formats whose total size comes
 * from the data.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.pairTo.Bytes

/**
 * The possible data formats for M2M tags.
 */
enum class M2MFormat(val fmt: Byte, val numOfBytes: Int, val sizeUnknown: Boolean = false) {
    /**
     * Both bit formats name one byte, but M2MEvent reads it only for the first bit tag of an
     * event.
     */
    Single_bit_0                ((0b0000_0000).toByte(),1),
    U8                          ((0b0001_0000).toByte(),1),
    U16                         ((0b0010_0000).toByte(),2),
    X8                          ((0b0011_0000).toByte(),1),
    U32                         ((0b0100_0000).toByte(),4),
    X16                         ((0b0101_0000).toByte(),2),
    C_string                    ((0b0110_0000).toByte(),0, sizeUnknown = true),
    Prefixing_binary_string_8bit((0b0111_0000).toByte(),1, sizeUnknown = true),

    Single_bit_1                ((0b1000_0000).toByte(),1),
    S8                          ((0b1001_0000).toByte(),1),
    S16                         ((0b1010_0000).toByte(),2),
    IEEE_half_precision         ((0b1011_0000).toByte(),2),
    S32                         ((0b1100_0000).toByte(),4),
    IEEE_single_precision       ((0b1101_0000).toByte(),4),
    J_string                    ((0b1110_0000).toByte(),0, sizeUnknown = true),     // Non C string
    Prefixing_binary_string_16bit((0b1111_0000).toByte(),2, sizeUnknown = true),
    UNKNOWN                     (0xFF.toByte(),1);
    companion object {
        /**
         * Returns the [M2MFormat] from the given [fmt]
         */
        fun fromId(fmt: Byte): M2MFormat {
            // Exact byte match, so 0x21 gives UNKNOWN rather than U16, and 0xFF matches UNKNOWN
            // itself.
            for(m in M2MFormat.values()) if (fmt == m.fmt) return m
            return UNKNOWN
        }
    }

    /**
     * Returns the [M2MFormat] as a string.
     */
    override fun toString(): String {
        return String.format("%s (0x%s)", this.name, Bytes.byteToHex(this.fmt))
    }
}
