package com.ixsafen.voxxware.ble.rx.executor

/**
 * Executor implementation that runs the task in caller's thread
 */
internal class DirectThreadExecutor : ThreadExecutor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
