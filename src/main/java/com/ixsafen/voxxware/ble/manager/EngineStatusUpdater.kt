/*
 * Applies a polled extended status to a remote-start event and to the vehicle, then re-emits the
 * event; an absent status becomes an error instead.
 */
package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.data_th.models.Vehicle
import rx.Observable
import timber.log.Timber

internal class EngineStatusUpdater internal constructor(private val remoteStartEvent: NgmmCommandManager.RemoteStartEvent, private val vehicle: Vehicle) : (Optional<ExtendedStatus>) -> Observable<out NgmmCommandManager.RemoteStartEvent> {

    override fun invoke(status: Optional<ExtendedStatus>): Observable<out NgmmCommandManager.RemoteStartEvent> {
        Timber.i("Polling for status of engine after command has been sent.")

        // When present, the running flag and the vehicle's stored status text are both updated
        // before the same, mutated event instance is emitted.
        return if (status.isPresent) {
            remoteStartEvent.isRemoteStarterRunning = status.get().isRemoteStarterRunning()
            vehicle.lastCommandVehicleExtendedStatus = status.get().toString()
            Observable.just(remoteStartEvent)
        } else {
            // Absence ends the stream with an error rather than completing it empty.
            Observable.error(UnsupportedOperationException("No extended status present."))
        }
    }
}
