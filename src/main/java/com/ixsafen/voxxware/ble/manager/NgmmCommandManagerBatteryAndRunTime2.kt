/*
 * Turns an extended status into a status stream: battery voltage, plus run time when the remote
 * starter is running.
 */
package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.operations.D2dOperations
import com.ixsafen.voxxware.ble.status.DeviceStatus
import com.ixsafen.voxxware.ble.status.ExtendedStatus

import rx.Observable

internal class NgmmCommandManagerBatteryAndRunTime2(
        val manager: NgmmCommandManager,
        private val operations: D2dOperations
) : (Optional<ExtendedStatus>?) -> Observable<out DeviceStatus> {
    override fun invoke(stateOptional: Optional<ExtendedStatus>?): Observable<out DeviceStatus> {
        // A null Optional throws NullPointerException; an absent one makes Guava's get throw
        // IllegalStateException.
        val state = stateOptional!!.get()
        val battery = manager.getBatteryVoltage(operations, state)
        // concat starts the run-time request only after the battery stream completes.
        return if (state!!.isRemoteStarterRunning()) Observable.concat(battery, manager.getRunTime(operations)) else battery
    }
}
