package com.ixsafen.voxxware.ble.status

/** One reading of the vehicle's state, as the status requests emit them. */
interface DeviceStatus
