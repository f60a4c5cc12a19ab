/*
 * Maps protocol id bytes to named entries. from returns the entry whose value matches, and UNKNOWN
 * for any other input, including 0xff itself, which falls to the else branch.
 */
package com.ixsafen.voxxware.enumerators

enum class ProtocolIdEnum constructor(val value: Int) {
    BUS(0x04),
    D2D(0x10),
    SUPERCODE(0x12),
    SENSOR(0x14),

    UNKNOWN(0xff);

    companion object {
        fun from(intValue: Int): ProtocolIdEnum {
            return when(intValue) {
                BUS.value -> BUS
                D2D.value -> D2D
                SUPERCODE.value -> SUPERCODE
                SENSOR.value -> SENSOR
                else -> UNKNOWN
            }
        }
    }
}
