/*
 * Room DAO for the ThUser table, with blocking and RxJava variants. Every insert replaces any row
 * that has the same username, since username is the primary key.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ThUserDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: ThUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllObs(vararg users: ThUser): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDataObs(data: ThUser): Completable

    /**
     * The query does not filter by id: it returns at most one row, the one whose username sorts
     * last, and an empty list when the table is empty.
     */
    @Query("SELECT * FROM ThUser ORDER BY username DESC LIMIT 1")
    fun getUserByIdObs(): Single<List<ThUser>>

    @Query("SELECT username,password,accountId FROM ThUser ORDER BY username DESC LIMIT 1")
    fun getUserCredentialsByIdObs(): Single<List<ThUser>>

    /**
     * Only the row whose username matches is changed; if none matches, the Completable still
     * completes.
     */
    @Query("UPDATE ThUser SET fullName  = :fullName, accountType = :accountTypeName, isSharedAccount = :isSharedAccount WHERE username = :userName")
    fun updateUserFieldsObs(
        userName: String,
        fullName: String,
        accountTypeName: String,
        isSharedAccount: String
    ): Completable

    /**
     * Emits the number of rows deleted, which is 0 on an empty table.
     */
    @Query("DELETE FROM ThUser")
    fun nukeTable(): Single<Int>

}
