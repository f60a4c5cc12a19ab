/*
 * Room entity for one installer account, keyed by username. A second insert with the same username
 * replaces the earlier row.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Signed-in installer account stored by Room.
 */
@Entity
data class ThUser(
        @PrimaryKey
        @ColumnInfo(name = "username")
        val username: String,
        val password: String,
        val fullName: String,
        val authenticationStatus: Int,
        val accountType: String,
        val hasKey2GoAccess: Boolean,
        val hasDirectWireAccess: Boolean,
        val isSharedAccount: Boolean,
        val mSettings: String,
        val accountId: String
){
    /**
     * id sits outside the constructor and is not the key. It defaults to 0 and is not generated
     * automatically.
     */
    var id: Long = 0
}
