/*
 * Room entity holding one user's last tailgate, lock and tonneau status strings. userID is the
 * supplied primary key, so inserting a duplicate fails under default @Insert.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "LastCmdModel",
    indices = arrayOf(Index(value = ["accountId"], unique = false))
)
data class LastCmdModel (
    @PrimaryKey var userID:Long
            ,
    val accountId :String = "",
    val tailGateStus :String= "",
    val doorLockStatus :String = "",
    val tonneauStatus :String = "",
)
