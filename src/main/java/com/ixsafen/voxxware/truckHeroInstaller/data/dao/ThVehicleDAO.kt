/*
 * Room DAO for the ThVehicle table. Inserts replace conflicting rows, a Completable clears the
 * table, and a Single reads the latest vehicle.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThVehicle

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ThVehicleDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg vehicles: ThVehicle)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllObs(vararg vehicles: ThVehicle): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicleDataObs(data: ThVehicle): Completable

    @Query("DELETE FROM ThVehicle")
    fun nukeTable(): Completable

    /**
     * Picks the row with the greatest createdAt and emits an empty list if the table has no rows.
     */
    @Query("SELECT * FROM ThVehicle ORDER BY createdAt DESC LIMIT 1")
    fun getVehicleByIdObs(): Single<List<ThVehicle>>
}
