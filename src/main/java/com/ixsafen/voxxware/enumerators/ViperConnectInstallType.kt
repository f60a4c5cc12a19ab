package com.ixsafen.voxxware.enumerators

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Possible state a VIPER Connect unit can be.
 */
enum class ViperConnectInstallType {
    /**
     * The VIPER Connect is operating in standalone mode and does not have or is unpaired from a vibration sensor.
     */
    STANDALONE,

    /**
     * The VIPER Connect is paired with a vibration sensor.
     */
    PAIRED;

    companion object {
        /**
         * Parse a string to a ViperConnectInstallType
         *
         * @param value Value to convert, can be either uppercase or lowercase.
         *
         * @return The enum representation of the raw value.
         */
        @JvmStatic
        fun parse(value: String?): ViperConnectInstallType? = when (value?.toUpperCase(Locale.US)) {
            // Locale.US keeps upper-casing locale-independent. Under a Turkish locale "paired"
            // would become "PAİRED" and fail to match. Null input gives null.
            PAIRED.name -> PAIRED
            STANDALONE.name -> STANDALONE
            else -> null
        }
    }
}
