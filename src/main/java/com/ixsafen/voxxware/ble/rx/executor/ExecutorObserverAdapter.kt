package com.ixsafen.voxxware.ble.rx.executor

/**
 * Simplified implementation of the [ExecutorObserver]
 */
open class ExecutorObserverAdapter : ExecutorObserver {
    override fun onStart() = Unit

    override fun onEnd() = Unit
}
