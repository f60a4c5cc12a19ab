package com.ixsafen.voxxware.ble.rx.executor

/**
 * Basic Observer that will register start and end moment of an executor
 *
 */
interface ExecutorObserver {
    /**
     * Method is called when Executor starts the job
     */
    fun onStart()

    /**
     * Method is called when Executor ends a job and there are no other jobs to process
     */
    fun onEnd()
}
