/*
 * Room row for one user account; only userID has no default, so callers must supply it.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the table name userInfoModel, not UsersModel.
 */
@Entity(tableName = "userInfoModel")
data class UsersModel(
    @PrimaryKey var userID: Long,
    val userEmail: String = "",
    val userPass: String = "",
    val accountId: String = "",
    val securityQuestion: String = "",
    val securityAnswer: String = "",
    val isUserLogout: Boolean = false,
    val doesUserHaveVehicle: Boolean = false
)
