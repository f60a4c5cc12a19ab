package com.ixsafen.voxxware.data_th.models

/**
 * storing one vehicle per user
 */

data class UsersVehiclesModel(
    var userID: Long,
    val accountId: String = "",
    val deviceName: String = "",
    val deviceMac: String = "",
    val deviceCCMName: String = "",
    val deviceCCMMac: String = "",
    val deviceSecKey: String = "",
    val gearShiftOption: Boolean = false
)
