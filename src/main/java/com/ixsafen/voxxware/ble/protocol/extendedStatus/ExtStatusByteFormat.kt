/*
 * Names each bit of the three extended-status bytes by a byte number from 1 to 3 and a bit number
 * from 0 to 7, where bit 0 is the least significant. ExtStatus calls from() to label every decoded
 * bit.
 */
package com.ixsafen.voxxware.ble.protocol.extendedStatus

enum class ExtStatusByteFormat(var defaultValue: Boolean = false,val byteNumber:Int, val bitNumber: Int) {
    LOCK(false, 1, 0),
    ARM(false,1, 1),
    IGNITION(false,1, 2),
    PARKING_LIGHT(false,1, 3),
    SIREN(false,1, 4),
    VALET_MODE(false,1, 5),
    RS_IS_RUNNING(false,1, 6),
    PAGING_CAR_FIND_OR_PANIC(false, 1, 7),
    DOOR_TRIGGER(false,2, 0),
    TRUNK_TRIGGER(false,2, 1),
    HOOD_TRIGGER(false,2, 2),
    WARN_AWAY(false,2, 3),
    SHOCK_SENSOR(false,2, 4),
    READY_MODE(false,2, 5),
    RESERVED1(false, 2, 6),
    RESERVED2(false, 2, 7),
    DTC_CODE_PRESENT(false, 3, 0),
    ALERT_CONDITION(false, 3, 1),
    RS_RUN_CHANGE(false,3, 2),
    PANIC_CHANGE(false,3, 3),
    RS_ARM(false,3, 4),
    RS_SIREN(false,3, 5),
    RS_PANIC(false,3, 6),
    SUPPORT_CHANGE(false,3, 7),
    UNKNOWN(false, -1, -1);

    companion object {
        /**
         * Scans all entries in declaration order. Any pair not listed, such as byte 4 or bit 8,
         * returns UNKNOWN, because its -1 coordinates match no real position.
         */
        fun from(byte: Int, bit: Int): ExtStatusByteFormat {
            ExtStatusByteFormat.values().forEach { format ->
                if (byte == format.byteNumber && bit == format.bitNumber) {
                    return format
                }
            }
            return UNKNOWN
        }
    }
}
