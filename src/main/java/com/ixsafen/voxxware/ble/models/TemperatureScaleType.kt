/*
 * Enumerates two temperature scales, Fahrenheit and Celsius, as constants.
 */
package com.ixsafen.voxxware.ble.models

enum class TemperatureScaleType {
	FAHRENHEIT,
	CELSIUS
}
