package com.ixsafen.voxxware.data_th.models

/**
 * Only id is mutable; equality and hashing still include it.
 */
data class TrustedDevicesModel(
    var id: Long,
    val index: Int = 0,
    val type: String = "",
    val phoneId: String = "",
    val name: String = "",
    val displayName: String = ""
)
