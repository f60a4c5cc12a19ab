/*
 * Logs an inner reconnection error with its message and forwards it to the reconnection emitter,
 * if one is set.
 */
package com.ixsafen.voxxware.ble.wss

import timber.log.Timber

internal class ReconnectionOnError(private val update: WssBleFirmwareUpdate) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.d("TAG getReconnectionObservable --> Inner Error during connection: ${update.getThrowableMessage(t)}")
        update._reconnectionObservableEmitter?.onError(t)
    }
}
