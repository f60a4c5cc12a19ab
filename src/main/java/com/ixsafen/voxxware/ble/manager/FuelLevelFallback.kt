/*
 * Error fallback replacing any failure with the unknown fuel level status object, ignoring the
 * throwable.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.UnknownFuelLevelStatus

internal object FuelLevelFallback : (Throwable?) -> DeviceStatus {

    override fun invoke(p1: Throwable?) = UnknownFuelLevelStatus

}
