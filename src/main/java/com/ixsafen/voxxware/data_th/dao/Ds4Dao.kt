/*
 * Room DAO for the ds4Model table, keyed in queries by macAddress or accountId. Many operations
 * come in pairs: a blocking form that runs on the calling thread and an RxJava form ending in Obs.
 * The Obs forms do no work until subscribed.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.Ds4Model

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface Ds4Dao {

    /**
     * Compares macAddress exactly, unlike the LIKE-based updates further down.
     */
    @Query("delete  FROM ds4model where macAddress =:macId")
    fun deleteSelectedDevice(macId:String)

    @Query("delete  FROM ds4model where macAddress =:macId")
    fun deleteSelectedDeviceObs(macId: String): Completable

    /**
     * Returns null when no row has this macAddress, and the first row read when several do.
     */
    @Query("SELECT * FROM ds4model where macAddress=:id")
    fun loadDs4ByMac(id: String): Ds4Model?

    @Query("SELECT * FROM ds4model where macAddress=:id")
    fun loadDs4ByMacObs(id: String): Single<Ds4Model>?

    @Query("SELECT * FROM ds4model where accountId=:id")
    fun loadAllDs4ByAccId(id: String): List<Ds4Model>?

    @Query("SELECT * FROM ds4model")
    fun loadAllDs4(): List<Ds4Model>

    /**
     * Emits a possibly empty list rather than failing when the account has no rows.
     */
    @Query("SELECT * FROM ds4model where accountId=:id")
    fun loadAllDs4ByAccIdObs(id: String): Single<List<Ds4Model>>?

    @Query("SELECT * FROM ds4model where accountId=:accId")
    fun loadDs4ByAcc(accId: String): Ds4Model?

    @Insert
    fun insertDs4Device(device: Ds4Model):Completable

    @Update
    fun updateDs4Device(device: Ds4Model)

    /**
     * LIKE ignores ASCII case and treats % and _ as wildcards, so a MAC written in a different
     * case still matches.
     */
    @Query("UPDATE ds4model SET deviceName =:value WHERE macAddress LIKE :id")
    fun updateDs4DeviceNameByMac(value: String, id: String)

    @Query("UPDATE ds4model SET deviceName =:value WHERE macAddress LIKE :id")
    fun updateDs4DeviceNameByMacObs(value: String, id: String): Completable?

    @Query("UPDATE ds4model SET pairingKey =:value WHERE macAddress LIKE :id")
    fun updateDs4DeviceKeyByMac(value: String, id: String)

    /**
     * Same statement as updateDs4DeviceKeyByMac, deferred to subscription.
     */
    @Query("UPDATE ds4model SET pairingKey =:value WHERE macAddress LIKE :id")
    fun updateDs4DeviceKeyByMacObs(value: String, id: String): Completable?

    @Query("SELECT * FROM ds4model WHERE accountId =:accId")
    fun getAllDs4Obs(accId:String): Single<List<Ds4Model>>

    /**
     * With Room's default conflict strategy, a clash on a unique key aborts the insert and the
     * Completable signals an error.
     */
    @Insert
    fun insertAll(vararg ds4Device: Ds4Model):Completable

    /**
     * Deletes every row of every account.
     */
    @Query("DELETE FROM ds4model")
    fun nukeTable()

    @Delete
    fun delete(ds4: Ds4Model)
}
