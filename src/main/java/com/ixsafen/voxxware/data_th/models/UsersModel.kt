package com.ixsafen.voxxware.data_th.models

/**
 * Only userID is mutable; other fields default to empty or false.
 */
data class UsersModel(
    var userID: Long,
    val userEmail: String = "",
    val userPass: String = "",
    val accountId: String = "",
    val securityQuestion: String = "",
    val securityAnswer: String = "",
    val isUserLogout: Boolean = false,
    val doesUserHaveVehicle: Boolean = false
)
