/*
 * Gives Room access to the User table: inserts, a full-table delete, a read of all rows and an
 * update of some fields by id. The RxJava-returning methods run their SQL only when subscribed,
 * while insertAll runs on the calling thread.
 */
package com.ixsafen.voxxware.directLink.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixsafen.voxxware.directLink.data.database.entity.User
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface UserDAO {

    @Insert
    fun insertAll(vararg users: User)

    @Insert
    fun insertAllObs(vararg users: User):Completable

    @Insert
    fun insertUserDataObs(data: User): Completable

    @Query("DELETE FROM User")
    fun nukeTable(): Completable

    /**
     * Takes no id and returns every User row; an empty table yields an empty list.
     */
    @Query("SELECT * FROM User")
    fun getUserByIdObs(): Single<List<User>>

    /**
     * Only these three columns change, and the password, flags and settings keep their stored
     * values. An id that matches no row changes nothing.
     */
    @Query("UPDATE User SET username=:username,fullName=:fullName,accountId=:accountId " +
            "WHERE id=:id")
    fun updateUserFieldsObs(id: String, username: String, fullName: String, accountId: String): Completable

}
