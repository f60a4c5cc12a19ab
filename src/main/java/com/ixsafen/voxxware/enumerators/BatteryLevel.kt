/*
 * Battery level enum with lookups from an int and a short text label for each level.
 */
package com.ixsafen.voxxware.enumerators

enum class BatteryLevel(val value: Int) {
    BATTERY_LEVEL_LOW(0),
    BATTERY_LEVEL_HIGH(1),
    UNKNOWN(-1);

    companion object {

        fun from(intValue: Int) = when (intValue) {
            BATTERY_LEVEL_LOW.value -> BATTERY_LEVEL_LOW
            BATTERY_LEVEL_HIGH.value -> BATTERY_LEVEL_HIGH
            else -> UNKNOWN
        }

        /**
         * Unlike from, this returns null for unmatched values instead of UNKNOWN, and valueOf(-1)
         * returns UNKNOWN.
         */
        fun valueOf(value: Int): BatteryLevel?{
            return BatteryLevel.values().firstOrNull{it.value == value}
        }
    }

    fun toStringDescription(): String {
        return when (this) {
            BATTERY_LEVEL_LOW -> "LOW"
            BATTERY_LEVEL_HIGH -> "HIGH"
            else -> "UNKNOWN"
        }
    }
}
