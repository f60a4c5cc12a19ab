/*
 * Keeps a UserInfoDao with a main-dispatcher coroutine scope, a four-thread executor and a
 * main-looper handler.
 */
package com.ixsafen.voxxware.data_th.source

import android.os.Handler
import android.os.Looper
import com.ixsafen.voxxware.data_th.dao.UserInfoDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserInfoDataSource(private val userInfoDao: UserInfoDao) {
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val executorService: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Created on first use; the default lazy is synchronized, so every thread shares one instance.
     */
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

}
