/*
 * Room row for one trusted device; every column except id has a default.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class TrustedDevicesModel(
    @PrimaryKey var id: Long,
    val index: Int = 0,
    val type: String = "",
    val phoneId: String = "",
    val name: String = "",
    val displayName: String = ""
)
