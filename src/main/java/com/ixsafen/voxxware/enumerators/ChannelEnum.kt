/*
 * Maps channel codes 0 to 3 and their names to ChannelEnum entries, and maps entries back to
 * names.
 */
package com.ixsafen.voxxware.enumerators

/**
 * Enumeration for Channel.
 * @property value value of the enum.
 */
enum class ChannelEnum(val value: Int) {
    HOOD(0),
    SHOCK(1),
    TILT(2),
    TEMP(3),
    UNKNOWN(255);

    companion object {
        /**
         * Codes outside 0 to 3, including 255, return UNKNOWN.
         */
        fun from(intValue: Int): ChannelEnum {
            return when (intValue) {
                HOOD.value -> HOOD
                SHOCK.value -> SHOCK
                TILT.value -> TILT
                TEMP.value -> TEMP
                else -> UNKNOWN
            }
        }

        /**
         * Matching ignores case because the input is uppercased first, so "tilt" matches TILT; any
         * other text yields UNKNOWN.
         */
        fun from(string: String) = when (string.uppercase()) {
            "HOOD" -> HOOD
            "TEMP" -> TEMP
            "TILT" -> TILT
            "SHOCK" -> SHOCK
            else -> UNKNOWN
        }
    }

    /**
     * The when is exhaustive, so adding an entry causes a compile error here until the entry is
     * given a name.
     */
    fun toChannelName(): String {
        return when (this) {
            HOOD -> "HOOD"
            SHOCK -> "SHOCK"
            TILT -> "TILT"
            TEMP -> "TEMP"
            UNKNOWN -> "UNKNOWN"
        }
    }
}
