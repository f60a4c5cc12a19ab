package com.ixsafen.voxxware.ble.status

/** A CabinTemperature reading of the vehicle. */
data class CabinTemperatureStatus(val temperature: Int) : DeviceStatus

/** The CabinTemperature could not be read. */
object UnknownCabinTemperatureStatus : DeviceStatus
