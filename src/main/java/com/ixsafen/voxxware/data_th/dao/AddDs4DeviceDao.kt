/*
 * Room DAO for the add-device request table. It mixes blocking calls, a Single, a Completable and
 * Flows that re-emit whenever the table changes. Rows are found either by Username or by deviceId.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.AddDs4DeviceRequestModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
interface AddDs4DeviceDao {

    @Insert
    fun insertDs4Device(device: AddDs4DeviceRequestModel)

    /**
     * Has no WHERE clause, so it emits every row of every user, again after each change to the
     * table.
     */
    @Query("SELECT * FROM AddDs4DeviceRequestModel")
    fun getAllDs4DevicesByUserId(): Flow<List<AddDs4DeviceRequestModel>>

    /**
     * Returns the first matching row Room reads when several share the same Username, and null
     * when none match.
     */
    @Query("SELECT * FROM AddDs4DeviceRequestModel where Username=:id")
    fun loadDs4DeviceByUserId(id: String): AddDs4DeviceRequestModel?

    @Query("SELECT * FROM AddDs4DeviceRequestModel where deviceId!= 'null' and Username=:user")
    fun getAppKeysObs(user: String): Single<List<AddDs4DeviceRequestModel>>


    @Update
    fun updateDs4Device(device: AddDs4DeviceRequestModel)

    /**
     * LIKE treats % and _ in id as wildcards and ignores ASCII case, so one call can rename
     * several rows.
     */
    @Query("UPDATE AddDs4DeviceRequestModel SET DeviceName =:value WHERE deviceId LIKE :id")
    fun updateDs4DeviceNameById(value: String, id: String)


    @Query("SELECT * FROM AddDs4DeviceRequestModel where id=:accountId")
    fun getDs4DeviceDataByUserId(accountId:String): Flow<List<AddDs4DeviceRequestModel>>

    /**
     * Nothing is inserted until the returned Completable is subscribed.
     */
    @Insert
    fun insertAll(vararg ds4Device: AddDs4DeviceRequestModel):Completable

    @Query("DELETE FROM AddDs4DeviceRequestModel")
    fun nukeTable()

    @Delete
    fun delete(ds4: AddDs4DeviceRequestModel)
}
