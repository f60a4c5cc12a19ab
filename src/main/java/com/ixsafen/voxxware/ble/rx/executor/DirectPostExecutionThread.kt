package com.ixsafen.voxxware.ble.rx.executor

import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Implementation based on a [Scheduler]
 * which executes actions immediately on the current thread
 */
internal class DirectPostExecutionThread : PostExecutionThread {

    override val scheduler: Scheduler
        get() = Schedulers.immediate()
}
