/*
 * Room entity for a device-add request. The non-unique index on Username speeds lookups by user
 * while still allowing several rows per user.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "AddDs4DeviceRequestModel",
    indices = arrayOf(Index(value = ["Username"], unique = false))
)
data class AddDs4DeviceRequestModel (
    @NonNull
    val Username :String,
    @NonNull
    val DeviceId :String,
    @NonNull
    val Timestamp :Long =0,
    @NonNull
    val HandsetId :String,
    @NonNull
    val DeviceName :String,

){
    // Left at 0 so Room assigns a new key on insert.
    @PrimaryKey(autoGenerate = true)
    var id: Long=0

}
