package com.ixsafen.voxxware.data_th.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * storing one vehicle per user
 */

@Entity
data class UsersVehiclesModel(
    @PrimaryKey var userID: Long,
    val accountId: String = "",
    val deviceName: String = "",
    val deviceMac: String = "",
    val deviceCCMName: String = "",
    val deviceCCMMac: String = "",
    val deviceSecKey: String = "",
    val gearShiftOption: Boolean = false
)
