/*
 * Holds a LastCmdDao beside a main-dispatcher coroutine scope, a fixed pool of four worker threads
 * and a handler that posts to the main thread.
 */
package com.ixsafen.voxxware.data_th.source

import android.os.Handler
import android.os.Looper
import com.ixsafen.voxxware.data_th.dao.LastCmdDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LastCmdDataSource (private val lastCmdDao: LastCmdDao) {
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Concurrency is capped at four, and extra tasks wait in the queue.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(4)
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
