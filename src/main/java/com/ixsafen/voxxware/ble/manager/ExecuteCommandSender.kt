/*
 * Sends a control message for each remote-start event, records the acknowledgement flag on that
 * event, and converts timeout failures into command-specific errors.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.operations.D2dOperations
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import java.util.concurrent.TimeUnit
import rx.Observable

private class ExecuteCommandSender internal constructor(private val operations: D2dOperations, private val ngmmCommand: D2DControlMessageType,
                                                        private val vehicle: Vehicle, private val command: VehicleCommand) : (NgmmCommandManager.RemoteStartEvent) -> Observable<out NgmmCommandManager.RemoteStartEvent> {

    override fun invoke(p1: NgmmCommandManager.RemoteStartEvent): Observable<out NgmmCommandManager.RemoteStartEvent> {
        // The 20-second limit is handed to sendControlMessage; because the error handler is
        // attached after the ack mapper, failures from either step pass through the timeout
        // translation.
        return operations.sendControlMessage(ngmmCommand, 20L,
                TimeUnit.SECONDS).map(ExecuteCommandAckSetter(p1))
                .onErrorResumeNext(ExecuteCommandTimeoutHandler(vehicle, command))
    }
}
