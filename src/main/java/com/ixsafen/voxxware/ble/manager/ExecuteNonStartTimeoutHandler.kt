/*
 * Same timeout translation as the remote-start handler, but typed for command-status streams:
 * timeouts become CommandTimeOutException for this vehicle and command.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.exceptions.CommandTimeOutException
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus
import java.util.concurrent.TimeoutException
import rx.Observable

private class ExecuteNonStartTimeoutHandler internal constructor(private val vehicle: Vehicle, private val command: VehicleCommand) : (Throwable?) -> Observable<out NgmmCommandStatus> {

    override fun invoke(p1: Throwable?) =
            if (p1 is NgmmStateMachineTimeoutException || p1 is TimeoutException) {
                Observable.error<NgmmCommandStatus>(CommandTimeOutException(vehicle, command))
            } else {
                // Any other error is re-emitted as it is, so non-timeout failures keep their
                // original type.
                Observable.error(p1)
            }

}
