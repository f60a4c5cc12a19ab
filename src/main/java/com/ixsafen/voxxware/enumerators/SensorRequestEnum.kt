/*
 * Maps sensor request codes from 0xe0 to 0xe9 to entries and back. from turns a code into its
 * entry, and toSensorRequestName gives that entry's name as text.
 */
package com.ixsafen.voxxware.enumerators

enum class SensorRequestEnum private constructor(val value: Int) {
    GET_REPORT_MODE(0xe0),
    SET_REPORT_MODE(0xe1),
    CHANNEL_INFO(0xe4),
    GET_SENSITIVITY(0xe8),
    SET_SENSITIVITY(0xe9),

    UNKNOWN(0xff);

    /**
     * Each returned string equals the entry's name, so this matches name for every entry.
     */
    fun toSensorRequestName(): String {
        return when(this) {
            GET_REPORT_MODE -> "GET_REPORT_MODE"
            SET_REPORT_MODE -> "SET_REPORT_MODE"
            CHANNEL_INFO -> "CHANNEL_INFO"
            GET_SENSITIVITY -> "GET_SENSITIVITY"
            SET_SENSITIVITY -> "SET_SENSITIVITY"
            UNKNOWN -> "UNKNOWN"
        }
    }

    companion object {
        /**
         * Any code not listed, 0xff included, yields UNKNOWN. For example, from(0xe4) gives
         * CHANNEL_INFO and from(0xe2) gives UNKNOWN.
         */
        fun from(intValue: Int): SensorRequestEnum {
            return when(intValue) {
                GET_REPORT_MODE.value -> GET_REPORT_MODE
                SET_REPORT_MODE.value -> SET_REPORT_MODE
                CHANNEL_INFO.value -> CHANNEL_INFO
                GET_SENSITIVITY.value -> GET_SENSITIVITY
                SET_SENSITIVITY.value -> SET_SENSITIVITY
                else -> UNKNOWN
            }
        }
    }
}
