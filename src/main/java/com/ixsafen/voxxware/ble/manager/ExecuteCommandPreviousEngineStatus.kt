/*
 * Forwards an extended status to the manager's previous-engine-status lookup and returns that
 * event stream as is; being private, it is file-local.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.status.ExtendedStatus
import rx.Observable

private class ExecuteCommandPreviousEngineStatus internal constructor(private val manager: NgmmCommandManager) : (ExtendedStatus) -> Observable<out NgmmCommandManager.RemoteStartEvent> {

    override fun invoke(p1: ExtendedStatus): Observable<out NgmmCommandManager.RemoteStartEvent> {
        return manager.getPreviousEngineStatus(p1)
    }
}
