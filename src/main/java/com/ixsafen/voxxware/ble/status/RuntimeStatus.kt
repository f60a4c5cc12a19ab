package com.ixsafen.voxxware.ble.status

/** A Runtime reading of the vehicle. */
data class RuntimeStatus(val runtimeInMinutes: Int) : DeviceStatus

/** The Runtime could not be read. */
object UnknownRuntimeStatus : DeviceStatus
