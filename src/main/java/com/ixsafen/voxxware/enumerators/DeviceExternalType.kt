/*
 * Recognises external device types by comparing a lowercased input string with each constant's
 * stored name.
 */
package com.ixsafen.voxxware.enumerators

import java.util.Locale

enum class DeviceExternalType(private val externalTypeName: String) {
    COLT("colt"),
    DMP("dmp");

    fun equalsDeviceType(externalType: String) =
        externalTypeName == externalType.lowercase(Locale.getDefault())
}
