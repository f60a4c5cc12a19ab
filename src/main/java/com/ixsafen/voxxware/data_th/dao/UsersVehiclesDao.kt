/*
 * Room DAO for the UsersVehiclesModel table. Per-device columns are updated through deviceMac LIKE
 * patterns, and rows are listed by accountId. Reads are offered as blocking calls, Singles or
 * Flows.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.UsersVehiclesModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
interface UsersVehiclesDao {
    /**
     * Runs on the calling thread and returns nothing, unlike insertAll, which defers to a
     * Completable.
     */
    @Insert
    fun insertUserVehicleObs(vehicle: UsersVehiclesModel)

    /**
     * Updates every row whose deviceMac matches the LIKE pattern, case-insensitively for ASCII.
     */
    @Query("UPDATE UsersVehiclesModel SET deviceCCMMac =:value WHERE deviceMac LIKE :id")
    fun updateCCMmac(value: String, id: String): Completable

    /**
     * Writes the new name into deviceCCMName of every row whose deviceMac matches.
     */
    @Query("UPDATE UsersVehiclesModel SET deviceCCMName =:value WHERE deviceMac LIKE :id")
    fun updateDs4Name(value: String, id: String): Completable

    /**
     * Blocking update; every matching row gets the same gear-shift flag.
     */
    @Query("UPDATE UsersVehiclesModel SET gearShiftOption =:value WHERE deviceMac LIKE :mac")
    fun updateGearShift(value: Boolean, mac: String)

    /**
     * Reads the flag from the first row Room finds when several deviceMac values match the
     * pattern.
     */
    @Query("SELECT gearShiftOption FROM UsersVehiclesModel where deviceMac LIKE :mac")
    fun getGearShift(mac: String): Boolean

    /**
     * Needs an exact match on both deviceMac and accountId, unlike the LIKE updates in this
     * interface.
     */
    @Query("DELETE FROM UsersVehiclesModel WHERE deviceMac =:macAddress and accountId=:accId")
    fun deleteDeviceObs(macAddress: String,accId:String): Completable

    @Update
    fun updateVehicle(vehicle: UsersVehiclesModel)

    /**
     * Lists every vehicle across all accounts.
     */
    @Query("SELECT * FROM UsersVehiclesModel")
    fun loadVehicles(): List<UsersVehiclesModel>?

    @Query("SELECT * FROM UsersVehiclesModel where accountId=:id")
    fun getAllVehiclesObs(id:String): Single<List<UsersVehiclesModel>>

    /**
     * Returns only the first row read for the account, even when it has several vehicles.
     */
    @Query("SELECT * FROM UsersVehiclesModel where accountId=:id")
    fun loadVehicleById(id: String): UsersVehiclesModel?

    @Query("SELECT * FROM UsersVehiclesModel where accountId=:user")
    fun getData(user: String): Flow<List<UsersVehiclesModel>>

    /**
     * Re-emits the full table after every change to it.
     */
    @Query("SELECT * FROM UsersVehiclesModel")
    fun getAllVehicles(): Flow<List<UsersVehiclesModel>>

    @Insert
    fun insertAll(vararg vehicles: UsersVehiclesModel):Completable

    @Delete
    fun delete(vehicle: UsersVehiclesModel)
}
