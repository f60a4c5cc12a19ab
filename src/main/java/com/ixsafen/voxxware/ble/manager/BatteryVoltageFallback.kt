/*
 * Error fallback for a status stream: whatever throwable arrives, including null, it returns the
 * status given at construction, which may be null.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.ExtendedStatus

internal class BatteryVoltageFallback internal constructor(private val status: ExtendedStatus?) : (Throwable?) -> DeviceStatus? {

   override fun invoke(p1: Throwable?): DeviceStatus? {
       return status
   }

}
