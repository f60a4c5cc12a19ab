package com.ixsafen.voxxware.ble.status

/** A FuelLevel reading of the vehicle. */
data class FuelLevelStatus(val fuelLevel: Int) : DeviceStatus

/** The FuelLevel could not be read. */
object UnknownFuelLevelStatus : DeviceStatus
