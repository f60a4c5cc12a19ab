/*
 * Delegates each remote-start event to the manager's current-engine-status lookup, bound to the
 * connection and vehicle fixed at construction.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.data_th.models.Vehicle
import rx.Observable

/**
 * Private at top level, so only code in this file can construct it.
 */
private class ExecuteCommandCurrentEngine internal constructor(private val manager: NgmmCommandManager,
                                                               private val connection: Ds4DeviceConnection, private val vehicle: Vehicle) : (NgmmCommandManager.RemoteStartEvent) -> Observable<out NgmmCommandManager.RemoteStartEvent> {

    override fun invoke(p1: NgmmCommandManager.RemoteStartEvent): Observable<out NgmmCommandManager.RemoteStartEvent> {
        // The stream returned here replaces the incoming event entirely.
        return manager.getCurrentEngineStatus(connection, vehicle,
                p1)
    }
}
