package com.ixsafen.voxxware.enumerators

/**
 * Representation of temperature scales.
 */
enum class TemperatureScaleType {
    // Fahrenheit temperature scale
    FAHRENHEIT,
    // Celsius temperature scale
    CELSIUS
}
