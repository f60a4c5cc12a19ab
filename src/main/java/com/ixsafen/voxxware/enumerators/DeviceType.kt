/*
 * Classifies devices into known models and parses type strings into them, with UNKNOWN as the
 * fallback. It also maps each model to a display label and a product name.
 */
package com.ixsafen.voxxware.enumerators

import java.util.Locale

enum class DeviceType {
    DS4,
    DS4_LIGHT,
    DS4_PLUS,
    DS4WS,
    WSS_A,
    WSS,
    APS,
    CCM,
    DS4CCM,
    UNKNOWN;

    /**
     * The else branch catches only UNKNOWN, because every other constant is listed explicitly.
     */
    fun toStringDescription(): String = when (this) {
        DS4 -> "DS4"
        DS4_LIGHT -> "DS4 Light"
        DS4_PLUS -> "DS4+"
        DS4WS -> "BLE Siren"
        WSS_A -> "Wireless Shock & Tilt"
        WSS -> "BLE - 8704W"
        APS -> "APS"
        CCM -> "CCM"
        DS4CCM -> "DS4CCM"
        else -> "Unknown"
    }

    /**
     * DS4, DS4_LIGHT and DS4_PLUS share the product name DS4, and UNKNOWN yields an empty string.
     */
    fun toProductName(): String = when (this) {
        DS4, DS4_LIGHT, DS4_PLUS -> "DS4"
        DS4WS -> "DS4WS"
        WSS_A -> "WSS_A"
        WSS -> "WSS"
        APS -> "APS"
        CCM -> "CCM"
        DS4CCM -> "DS4CCM"
        UNKNOWN -> ""
    }

    fun isDs4Family(): Boolean = this == DS4 || this == DS4_LIGHT || this == DS4_PLUS
    fun isWssDevice(): Boolean = this == WSS
    fun isAPSDevice(): Boolean = this == APS
    fun isCCMDevice(): Boolean = this == CCM

    companion object {
        /**
         * Matching ignores case through the root locale, so "ble" becomes DS4. No input string
         * maps to DS4_LIGHT or DS4_PLUS, and any unmatched string gives UNKNOWN.
         */
        fun from(string: String): DeviceType {
            return when (string.uppercase(Locale.ROOT)) {
                "DEI-BLE", "BLE", "DS4" -> DS4
                "DS4WS", "SIREN", "DEI-SIRN" -> DS4WS
                "WSS" -> WSS
                "WSS_A" -> WSS_A
                "APS" -> APS
                "CCM" -> CCM
                "DS4CCM" -> DS4CCM
                else -> UNKNOWN
            }
        }
    }
}
