/*
 * Error fallback that replaces any failure, even a null throwable, with the unknown cabin
 * temperature status object.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.UnknownCabinTemperatureStatus

internal object CabinTemperatureFallback : (Throwable?) -> DeviceStatus {

    override fun invoke(p1: Throwable?) = UnknownCabinTemperatureStatus

}
