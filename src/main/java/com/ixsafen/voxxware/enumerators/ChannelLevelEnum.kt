/*
 * Maps channel level codes and text names to ChannelLevelEnum entries, and gives each entry a
 * display name. The codes are the single-bit values from 1 to 128, with 255 for UNKNOWN.
 */
package com.ixsafen.voxxware.enumerators

enum class ChannelLevelEnum(val value: Int) {
    NORMAL_CHANNEL(1),
    WARNING(2),
    ALARM(4),
    TESTMODE(8),
    FUTUREUSE_4(16),
    FUTUREUSE_5(32),
    EXCEPTION(64),
    DEFECT(128),
    UNKNOWN(255);

    companion object {
        /**
         * Only exact values match, so a combined value such as 3 returns UNKNOWN.
         */
        fun from(intValue: Int) = when (intValue) {
            NORMAL_CHANNEL.value -> NORMAL_CHANNEL
            WARNING.value -> WARNING
            ALARM.value -> ALARM
            TESTMODE.value -> TESTMODE
            FUTUREUSE_4.value -> FUTUREUSE_4
            FUTUREUSE_5.value -> FUTUREUSE_5
            EXCEPTION.value -> EXCEPTION
            DEFECT.value -> DEFECT
            else -> UNKNOWN
        }

        /**
         * The input is uppercased first; "NORMAL" maps to NORMAL_CHANNEL, and any unlisted text
         * gives UNKNOWN.
         */
        fun from(string: String) = when (string.uppercase()) {
            "NORMAL" -> NORMAL_CHANNEL
            "TESTMODE" -> TESTMODE
            "EXCEPTION" -> EXCEPTION
            "ALARM" -> ALARM
            "FUTUREUSE_4" -> FUTUREUSE_4
            "FUTUREUSE_5" -> FUTUREUSE_5
            "WARNING" -> WARNING
            "DEFECT" -> DEFECT
            else -> UNKNOWN
        }
    }

    /**
     * Both FUTUREUSE entries share the label "Future Use", so a label cannot always be mapped back
     * to a single entry.
     */
    fun toChannelLevelName(): String {
        return when (this) {
            NORMAL_CHANNEL -> "Normal"
            WARNING -> "Warning"
            ALARM -> "Alarm"
            TESTMODE -> "Test Mode"
            FUTUREUSE_4 -> "Future Use"
            FUTUREUSE_5 -> "Future Use"
            EXCEPTION -> "Exception"
            DEFECT -> "Defect"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
