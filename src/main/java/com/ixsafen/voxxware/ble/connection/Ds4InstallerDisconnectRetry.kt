/*
 * Retry handler for a connection stream: it waits 400 ms and lets the retry go ahead only for a
 * BleDisconnectedException while the manager wants to reconnect, at most twice; any other error is
 * passed on.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class Ds4InstallerDisconnectRetry(private val connectionManager: BluetoothConnectionManager, private val retryCount: AtomicInteger): (Throwable) -> ObservableSource<out Long> {
    override fun invoke(throwable: Throwable): ObservableSource<out Long> {
        // The counter is bumped only after both other checks pass; it reaches 1, then 2 (retry),
        // then 3 (error).
        return if((connectionManager.shouldReconnect.get() && throwable is BleDisconnectedException) && retryCount.addAndGet(1) < 3) {
            Observable.timer(400, TimeUnit.MILLISECONDS)
        } else {
            Observable.error(throwable)
        }
    }
}
