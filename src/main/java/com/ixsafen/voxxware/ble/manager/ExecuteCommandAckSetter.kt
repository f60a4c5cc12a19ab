/*
 * Records whether an acknowledgement arrived by mutating the given remote-start event in place,
 * then returns that same instance.
 */
package com.ixsafen.voxxware.ble.manager

internal class ExecuteCommandAckSetter internal constructor(private val remoteStartEvent: NgmmCommandManager.RemoteStartEvent) : (Boolean) -> NgmmCommandManager.RemoteStartEvent {

    override fun invoke(p1: Boolean): NgmmCommandManager.RemoteStartEvent {
        remoteStartEvent.wasAckReceived = p1
        return remoteStartEvent
    }
}
