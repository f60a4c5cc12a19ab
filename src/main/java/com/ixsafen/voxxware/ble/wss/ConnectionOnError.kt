/*
 * Forwards a connection failure as an error on the update's shared connection emitter.
 */
package com.ixsafen.voxxware.ble.wss

internal class ConnectionOnError(private val update: WssBleFirmwareUpdate) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        update._connectionObservableEmitter.onError(it)
    }
}
