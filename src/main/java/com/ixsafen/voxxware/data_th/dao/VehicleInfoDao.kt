/*
 * Room DAO for the vehicle-info table, mapped to the Vehicle entity. Most methods rewrite one or a
 * few columns for every row whose accountId matches a LIKE pattern, so one call changes all
 * vehicles of that account. Reads return a single Vehicle, a list, a Single or a Flow. Deletes
 * narrow by accountId and optionally by macAddress.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.CommandOrigin

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import kotlinx.coroutines.flow.Flow

@Dao
interface VehicleInfoDao {
    /**
     * Keyed by account, not by vehicle: with three vehicles under one account, all three get the
     * same btName.
     */
    @Query("UPDATE VehicleInfolModel SET btName =:name WHERE accountId LIKE :id")
    fun updateDeviceBtName(id: String,  name:String)

    /**
     * The enum value is written through the database's type conversion setup.
     */
    @Query("UPDATE VehicleInfolModel SET lastCmdOrigin =:status WHERE accountId LIKE :id")
    fun updateDeviceLastCmdOrigin(id: String, status: CommandOrigin)

    /**
     * Stores a Date in lastSyncTime, while updateDeviceLastCmdTime writes a Long into the separate
     * lastCmdTimeStamp column.
     */
    @Query("UPDATE VehicleInfolModel SET lastSyncTime =:time WHERE accountId LIKE :id")
    fun updateDeviceLastCmdTimeStamp(id: String, time: Date)


    @Query("UPDATE VehicleInfolModel SET cmdSuccess =:success WHERE accountId LIKE :id")
    fun updateDeviceLastCmdSuccess(id: String, success: Boolean)

    @Query("UPDATE VehicleInfolModel SET vin =:vin WHERE accountId LIKE :id")
    fun updateDeviceVin(id: String, vin: String)

    @Query("UPDATE VehicleInfolModel SET make =:make WHERE accountId LIKE :id")
    fun updateDeviceMake(id: String, make: String)

    @Query("UPDATE VehicleInfolModel SET model =:model WHERE accountId LIKE :id")
    fun updateDeviceModel(id: String, model: String)

    @Query("UPDATE VehicleInfolModel SET year =:year WHERE accountId LIKE :id")
    fun updateDeviceYear(id: String, year: String)

    @Query("UPDATE VehicleInfolModel SET lastCmdTimeStamp =:time WHERE accountId LIKE :id")
    fun updateDeviceLastCmdTime(id: String, time: Long)

    @Query("UPDATE VehicleInfolModel SET lastKnowLocation =:location WHERE accountId LIKE :id")
    fun updateDeviceLastKnowLocation(id: String, location: String)

    @Query("UPDATE VehicleInfolModel SET deviceBrand =:brand WHERE accountId LIKE :id")
    fun updateDeviceBrand(id: String, brand: String)

    @Query("UPDATE VehicleInfolModel SET lastAddress =:address WHERE accountId LIKE :id")
    fun updateDeviceLastAddress(id: String, address: String)

    @Query("UPDATE VehicleInfolModel SET deviceName =:name WHERE accountId LIKE :id")
    fun updateDeviceName(id: String, name: String)


    /**
     * Sets status, command and time in one statement so the three columns always change together.
     */
    @Query("UPDATE VehicleInfolModel SET lastCmdStatus =:status, lastCmd=:last, lastCmdTimeStamp=:lastTime WHERE accountId LIKE :id")
    fun updateDeviceLastCmdStatus(id: String, status: String, last: String, lastTime: Long)

    /**
     * Writes the Int key into pairingKey; the overload of the same name taking a Boolean writes
     * pairingKeyOn instead.
     */
    @Query("UPDATE VehicleInfolModel SET pairingKey =:key WHERE accountId LIKE :id")
    fun updateDevicePairingKey(id: String, key: Int)

    @Query("UPDATE VehicleInfolModel SET longitude =:lng WHERE accountId LIKE :id")
    fun updateDeviceLongitude(id: String, lng: String)

    @Query("UPDATE VehicleInfolModel SET latitude =:lat WHERE accountId LIKE :id")
    fun updateDeviceLatitude(id: String, lat: String)

    @Query("UPDATE VehicleInfolModel SET vehicleThumb =:thumb WHERE accountId LIKE :id")
    fun updateDeviceThumbnail(id: String, thumb: String)


    /**
     * Writes both coordinates in one statement, so no reader sees a new longitude with an old
     * latitude.
     */
    @Query("UPDATE VehicleInfolModel SET longitude =:lng , latitude =:lat WHERE accountId LIKE :id")
    fun updateDeviceCoordinates(id: String, lng:String, lat: String)

    @Query("UPDATE VehicleInfolModel SET pairingKeyOn =:paired WHERE accountId LIKE :id")
    fun updateDevicePairingKey(id: String, paired: Boolean)

    /**
     * Blocking read of every vehicle of every account.
     */
    @Query("SELECT * FROM VehicleInfolModel")
    fun loadVehicleInfo(): List<Vehicle>?

    @Query("SELECT * FROM VehicleInfolModel where id=:id")
    fun getDeviceByIdObs(id: String): Single<Vehicle>?

    @Query("DELETE From VehicleInfolModel where accountId =:id and macAddress LIKE :macId")
    fun deleteDeviceObs(id: String,macId:String): Completable

    /**
     * accountId must match exactly, while macAddress is a LIKE pattern, so % or _ in macId can
     * remove several vehicles.
     */
    @Query("DELETE From VehicleInfolModel where accountId =:id and macAddress LIKE :macId")
    fun deleteDevice(id: String, macId:String)

    /**
     * Removes all vehicles of the account in one statement.
     */
    @Query("DELETE From VehicleInfolModel where accountId =:id ")
    fun deleteAllDevices(id: String)

    // Clears the stored last command of every vehicle of the account
    @Query("UPDATE VehicleInfolModel SET lastCmd = '' WHERE accountId LIKE :accId")
    fun deleteLastCommandForAllVehicles(accId: String)

    /**
     * Looks up by the primary key column id, not by account.
     */
    @Query("SELECT * FROM VehicleInfolModel where id=:id")
    fun getDeviceById(id: String): Vehicle?

    @Query("SELECT * FROM VehicleInfolModel where accountId=:accId")
    fun getDeviceByAccId(accId: String): Vehicle?

    @Query("SELECT * FROM VehicleInfolModel where accountId=:id")
    fun getAllVehiclesById(id: String): MutableList<Vehicle>

    /**
     * Same query as getDeviceByAccId; with no ORDER BY, which row comes back first is left to
     * SQLite.
     */
    @Query("SELECT * FROM VehicleInfolModel where accountId=:accId")
    fun findFirstVehicle(accId: String): Vehicle?

    @Query("SELECT EXISTS(SELECT * FROM VehicleInfolModel where macAddress=:id LIMIT 1)")
    fun isBtExist(id: String):Boolean

    /**
     * With Room's default abort strategy, a primary-key clash makes the Completable signal an
     * error.
     */
    @Insert
    fun insertVehicleObs(vehicle: Vehicle):Completable

    @Update
    fun updateVehicle(vehicle: Vehicle)

    /**
     * Sorted by id, highest first, so a larger id comes before a smaller one.
     */
    @Query("SELECT * FROM VehicleInfolModel where accountId =:accId ORDER BY id DESC")
    fun getAllVehicleInfoObs(accId:String): Single<List<Vehicle>>

    /**
     * Emits the whole table, across accounts, after each change.
     */
    @Query("SELECT * FROM VehicleInfolModel")
    fun getAllVehicles(): Flow<List<Vehicle>>


    /**
     * Empties the table for every account.
     */
    @Query("delete  FROM VehicleInfolModel")
    fun nukeTable()

    @Delete
    fun delete(vehicle: Vehicle)

}
