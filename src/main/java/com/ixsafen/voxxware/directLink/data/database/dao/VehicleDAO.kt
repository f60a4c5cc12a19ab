/*
 * Gives Room access to the Vehicle table, with the same set of operations as the User DAO. Methods
 * returning Completable or Single do nothing until subscribed.
 */
package com.ixsafen.voxxware.directLink.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixsafen.voxxware.directLink.data.database.entity.Vehicle
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface VehicleDAO {

    @Insert
    fun insertAll(vararg vehicles: Vehicle)

    @Insert
    fun insertAllObs(vararg vehicles: Vehicle): Completable

    @Insert
    fun insertVehicleDataObs(data: Vehicle): Completable

    @Query("DELETE FROM Vehicle")
    fun nukeTable(): Completable

    /**
     * Takes no id and returns every Vehicle row, or an empty list when there are none.
     */
    @Query("SELECT * FROM Vehicle")
    fun getVehicleByIdObs(): Single<List<Vehicle>>

    /**
     * The parameter nickName binds to the nickname column. Only vin, nickname and color are
     * rewritten for the matching id.
     */
    @Query("UPDATE Vehicle SET vin=:vin,nickname=:nickName,color=:color " +
            "WHERE id=:id")
    fun updateVehicleFieldsObs(id: String, vin: String, nickName: String, color: String): Completable

}
