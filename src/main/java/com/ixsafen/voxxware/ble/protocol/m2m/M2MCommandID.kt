package com.ixsafen.voxxware.ble.protocol.m2m

import com.google.common.collect.FluentIterable
import com.ixsafen.voxxware.ble.pairTo.Bytes

/**
 * Enumerates the command IDs
 */
enum class M2MCommandID(val id: Byte) {
    /**
     * Values to read for events.
     */
    BULK_READ_EVENT1(0x82.toByte()),
    /**
     * These repeat 0x82, so fromId never returns them.
     */
    BULK_READ_EVENT2(0x82.toByte()),
    BULK_READ_EVENT3(0x82.toByte()),
    BULK_READ_EVENT4(0x82.toByte()),
    BULK_READ_EVENT5(0x82.toByte()),
    BULK_READ_EVENT6(0x82.toByte()),

    /**
     * Tags for reading
     */
    GET_READABLE_TAGS(0x84.toByte()),
    GET_TAGS_EVENT1(0x84.toByte()),
    GET_TAGS_EVENT2(0x84.toByte()),
    GET_TAGS_EVENT3(0x84.toByte()),
    GET_TAGS_EVENT4(0x84.toByte()),
    GET_TAGS_EVENT5(0x84.toByte()),
    GET_TAGS_EVENT6(0x84.toByte()),

    /**
     * Tags for writing
     */
    GET_WRITABLE_TAGS(0x86.toByte()),

    /**
     * Tag names
     */
    GET_NAMES(0x88.toByte()),

    /**
     * Unknown
     */
    UNKNOWN(0xFF.toByte());

    companion object {
        /**
         * Returns the [M2MCommandID]
         */
        fun fromId(id: Byte): M2MCommandID {
            // Several entries share an id, so the first declared wins: 0x82 always gives
            // BULK_READ_EVENT1 and 0x84 gives GET_READABLE_TAGS. Any other unmatched byte gives
            // UNKNOWN.
            return FluentIterable.from(M2MCommandID.values()).firstMatch { it!!.id == id }.or(UNKNOWN)
        }
    }

    /**
     * Returns the command name as a string.
     */
    override fun toString(): String {
        return String.format("%s (0x%s)", this.name, Bytes.byteToHex(this.id))
    }
}
