/*
 * Writes a reported battery voltage into the given extended status, then emits that same status
 * instance as a single-item Observable.
 */
package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import rx.Observable

internal class BatteryVoltageUpdater internal constructor(private val status: ExtendedStatus?) : (Optional<Int>) -> Observable<out DeviceStatus?> {

    override fun invoke(voltage: Optional<Int>): Observable<out DeviceStatus?> {
        // Absent or non-positive readings, such as 0 or -1, leave the stored voltage unchanged.
        if (voltage.isPresent && voltage.get() > 0) {
            status!!.batteryVoltage = voltage.get().toFloat()
        }

        return Observable.just(status)
    }

}
