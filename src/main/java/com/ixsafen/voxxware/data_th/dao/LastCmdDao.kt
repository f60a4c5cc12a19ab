/*
 * Room DAO for the per-user last-command status table. Rows are read as a blocking list, a Flow or
 * an RxJava Observable, each filtered by accountId or unfiltered. Each status column can be
 * rewritten on its own through the accountId-keyed update methods.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.LastCmdModel

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

@Dao
interface LastCmdDao {

    /**
     * Blocking read of every row regardless of account.
     */
    @Query("SELECT * FROM lastCmdModel")
        fun loadLastCmds(): List<LastCmdModel>

    /**
     * Returns null when the account has no row, and the first row read when it has several.
     */
    @Query("SELECT * FROM lastCmdModel where accountId=:id")
    fun loadCmdById(id: String): LastCmdModel?

    @Insert
    fun insertCmd(cmd: LastCmdModel):Completable

    @Update
    fun updateCmd(cmd: LastCmdModel)

    @Query("SELECT * FROM lastCmdModel")
    fun getAllCmds(): Flow<List<LastCmdModel>>

    /**
     * The Flow emits the current rows on collection and again after every write to the table.
     */
    @Query("SELECT * FROM lastCmdModel WHERE accountId = :user")
    fun getData(user: String): Flow<List<LastCmdModel>>

    @Insert
    fun insertCmdObs(cmd: LastCmdModel):Completable

    /**
     * Like getData, but as an Observable that keeps emitting after each table change until
     * disposed.
     */
    @Query("SELECT * FROM lastCmdModel WHERE accountId = :user")
    fun getDataObs(user: String): Observable<List<LastCmdModel>>

    /**
     * LIKE matches accountId ignoring ASCII case, with % and _ acting as wildcards, so every
     * matching row gets the new value.
     */
    @Query("UPDATE lastCmdModel SET tailGateStus =:value WHERE accountId LIKE :id")
    fun updateTailGateStatus(value: String, id: String)

    @Query("UPDATE lastCmdModel SET doorLockStatus =:value WHERE accountId LIKE :id")
    fun updateLockStatus(value: String, id: String)

    @Query("UPDATE lastCmdModel SET tonneauStatus =:value WHERE accountId LIKE :id")
    fun updateTonneauStatus(value: String, id: String)

    @Query("DELETE FROM lastCmdModel")
    fun nukeTable()

    @Delete
    fun delete(cmd: LastCmdModel)
}
