/*
 * Room maps each constructor property of User to a column of the User table, plus a generated id.
 */
package com.ixsafen.voxxware.directLink.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "User")
data class User(val username: String, val password: String, val fullName: String,
                val authenticationStatus: Int, val accountType: String, val hasKey2GoAccess: Boolean,
                val hasDirectWireAccess: Boolean, val isSharedAccount: Boolean,
                val mSettings: String, val accountId: String)
{
    /**
     * Left at 0 when inserting, so Room treats it as unset and lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
