/*
 * Room DAO for the trusted-devices table that reads all rows as a Single and bulk-inserts rows as
 * a Completable, each running only when subscribed.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.ixsafen.voxxware.data_th.models.TrustedDevicesModel

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TrustedDevicesListDao {
    @Query("SELECT * FROM TrustedDevicesModel")
    fun loadAllDevicesObs(): Single<List<TrustedDevicesModel>>

    @Insert
    fun insertAll(vararg devices: TrustedDevicesModel):Completable

}
