/*
 * Error-resume function that rewrites timeout failures into a CommandTimeOutException carrying the
 * vehicle and command, and re-emits every other error unchanged.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.exceptions.CommandTimeOutException
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.data_th.models.Vehicle
import java.util.concurrent.TimeoutException
import rx.Observable

internal class ExecuteCommandTimeoutHandler internal constructor(private val vehicle: Vehicle,
                                                                private val command: VehicleCommand) : (Throwable?) -> Observable<out NgmmCommandManager.RemoteStartEvent> {

    override fun invoke(p1: Throwable?) =
            if (p1 is NgmmStateMachineTimeoutException || p1 is TimeoutException) {
                Observable.error<NgmmCommandManager.RemoteStartEvent>(
                        CommandTimeOutException(vehicle, command))
            } else {
                Observable.error(p1)
            }

}
