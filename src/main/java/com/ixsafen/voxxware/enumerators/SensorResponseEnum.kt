/*
 * Maps sensor response codes from 0xf0 to 0xf8 to entries and back. from decodes a code, and
 * toSensorResponseName gives the entry's name as text.
 */
package com.ixsafen.voxxware.enumerators

enum class SensorResponseEnum private constructor(val value: Int) {
    GET_REPORT_MODE(0xf0),
    SET_REPORT_MODE(0xf1),
    CHANNEL_INFO(0xf4),
    SENSITIVITY(0xf8),

    UNKNOWN(0xff);

    fun toSensorResponseName(): String {
        return when(this) {
            GET_REPORT_MODE -> "GET_REPORT_MODE"
            SET_REPORT_MODE -> "SET_REPORT_MODE"
            CHANNEL_INFO -> "CHANNEL_INFO"
            SENSITIVITY -> "SENSITIVITY"
            UNKNOWN -> "UNKNOWN"
        }
    }

    companion object {
        /**
         * Unlisted codes, 0xff included, give UNKNOWN. For example, from(0xf8) gives SENSITIVITY,
         * while the request code 0xe8 gives UNKNOWN.
         */
        fun from(intValue: Int): SensorResponseEnum {
            return when(intValue) {
                GET_REPORT_MODE.value -> GET_REPORT_MODE
                SET_REPORT_MODE.value -> SET_REPORT_MODE
                CHANNEL_INFO.value -> CHANNEL_INFO
                SENSITIVITY.value -> SENSITIVITY
                else -> UNKNOWN
            }
        }
    }
}
