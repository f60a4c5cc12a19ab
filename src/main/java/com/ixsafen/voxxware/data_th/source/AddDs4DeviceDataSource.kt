/*
 * Pairs an AddDs4DeviceDao with three private ways to run work: a main-thread coroutine scope, a
 * four-thread pool and a main-looper handler.
 */
package com.ixsafen.voxxware.data_th.source

import android.os.Handler
import android.os.Looper
import com.ixsafen.voxxware.data_th.dao.AddDs4DeviceDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AddDs4DeviceDataSource(private val addDs4DeviceDao: AddDs4DeviceDao) {
    /**
     * The plain Job is not a supervisor, so one failing child cancels the whole scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val executorService: ExecutorService = Executors.newFixedThreadPool(4)
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
