/*
 * Reduces a remote-start event to its isSuccessful() result.
 */
package com.ixsafen.voxxware.ble.manager

internal object RemoteStartSuccessMapper : (NgmmCommandManager.RemoteStartEvent) -> Boolean {

    override fun invoke(p1: NgmmCommandManager.RemoteStartEvent) = p1.isSuccessful()

}
