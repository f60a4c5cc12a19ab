package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.pairTo.Bytes

/**
 * M2M Event IDs
 */
enum class M2MEventID(val id: Byte) {
    IGN_ON      (0x01),
    IGN_OFF     (0x02),
    DOOR_OPEN   (0x03),
    DOOR_CLOSE  (0x04),
    RESERVED1   (0x05),
    RESERVED2   (0x06),
    UNKNOWN     (0xFF.toByte());

    companion object {
        /**
         * Returns the [M2MEventID] from the given ID
         */
        fun fromId(id: Byte): M2MEventID {
            // Any byte outside 0x01..0x06, including 0xFF, maps to UNKNOWN.
            return when(id) {
                0x01.toByte() -> IGN_ON
                0x02.toByte() -> IGN_OFF
                0x03.toByte() -> DOOR_OPEN
                0x04.toByte() -> DOOR_CLOSE
                0x05.toByte() -> RESERVED1
                0x06.toByte() -> RESERVED2
                else -> UNKNOWN
            }
        }
    }

    /**
     * Returns true if bit 0 of this event id is set.
     */
    fun isByteSet(): Boolean {
        return Bytes.isBitSet(id, 0)
    }

    /**
     * Returns the command name as a string.
     */
    override fun toString(): String {
        return String.format("%s (0x%s)", this.name, Bytes.byteToHex(this.id))
    }

    /**
     * Unlike the companion fromId, this returns null for an unmatched byte. It can only be called
     * on an instance, and 0xFF still yields UNKNOWN.
     */
    fun fromId(id:Byte): M2MEventID? {
        for (m in M2MEventID.values()) {
            if (id==m.id) {
                return m
            }
        }
        return null
    }
}
