/*
 * Gives a VehicleInfoDao a main-thread coroutine scope, a fixed four-thread pool and a main-looper
 * handler, all private to this class.
 */
package com.ixsafen.voxxware.data_th.source

import android.os.Handler
import android.os.Looper
import com.ixsafen.voxxware.data_th.dao.VehicleInfoDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VehicleSource(private val vehicleInfoDao: VehicleInfoDao) {
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val executorService: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Binding to the main looper means posted runnables run on the UI thread.
     */
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
