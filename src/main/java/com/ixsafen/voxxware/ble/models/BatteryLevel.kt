/*
 * Maps a two-state battery reading, 0 or 1, to enum constants and back, and gives each constant a
 * short uppercase label.
 */
package com.ixsafen.voxxware.ble.models

enum class BatteryLevel(val value: Int) {
    BATTERY_LEVEL_LOW(0),
    BATTERY_LEVEL_HIGH(1);

    fun toStringDescription(): String {
        val descriptionId: String = when (this) {
            BATTERY_LEVEL_LOW -> "LOW"
            BATTERY_LEVEL_HIGH -> "HIGH"
            else -> "UNKNOWN"
        }
        return descriptionId
    }

    companion object {
        /**
         * Scans both constants in order, so valueOf(1) returns BATTERY_LEVEL_HIGH and any number
         * other than 0 or 1 returns null.
         */
        fun valueOf(value: Int): BatteryLevel? {
            for (batteryLevel in BatteryLevel.values()) {
                if (batteryLevel.value == value) {
                    return batteryLevel
                }
            }
            return null
        }
    }


}
