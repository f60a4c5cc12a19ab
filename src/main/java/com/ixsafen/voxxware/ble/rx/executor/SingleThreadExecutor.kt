/*
 * Runs non-null tasks one at a time, in submission order, on one background thread shared by all
 * instances.
 */
package com.ixsafen.voxxware.ble.rx.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newSingleThreadExecutor()

internal class SingleThreadExecutor : ThreadExecutor {
    override fun execute(command: Runnable?) {
        command?.let {
            executor.execute(command)
        }
    }
}
