/*
 * Room entity for a paired device with name, MAC and pairing key. accountId is nullable and
 * indexed non-uniquely for per-account queries.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "ds4Model",
    indices = arrayOf(Index(value = ["accountId"], unique = false)))
data class Ds4Model (

    @NonNull
    val deviceName :String,
    @NonNull
    val macAddress :String,
    @NonNull
    val pairingKey :String,
    val accountId :String?
){
    @PrimaryKey(autoGenerate = true)
    var id: Long=0

}
