package com.ixsafen.voxxware.ble.rx.executor

import rx.Scheduler

/**
 * Wrapper for the [Scheduler] that will be used
 * to either subscribe or observe results of an observer
 */
interface PostExecutionThread {
    val scheduler: Scheduler
}
