package com.ixsafen.voxxware.ble.status

/** A Odometer reading of the vehicle. */
data class OdometerStatus(val odometer: Int) : DeviceStatus

/** The Odometer could not be read. */
object UnknownOdometerStatus : DeviceStatus
