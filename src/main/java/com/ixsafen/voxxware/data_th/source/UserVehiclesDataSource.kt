/*
 * Stores a UsersVehiclesDao alongside a main-thread coroutine scope, a four-thread pool and a
 * main-looper handler as private means of scheduling work.
 */
package com.ixsafen.voxxware.data_th.source

import android.os.Handler
import android.os.Looper
import com.ixsafen.voxxware.data_th.dao.UsersVehiclesDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserVehiclesDataSource(private val usersVehiclesDao: UsersVehiclesDao) {
    /**
     * Coroutines launched here resume on the main thread unless they switch dispatcher.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val executorService: ExecutorService = Executors.newFixedThreadPool(4)
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
