package com.ixsafen.voxxware.utils

enum class DeviceNamePrefix(val value:String,val systemName: String) {
    // value is the device name prefix, systemName the matching system name
    DEI("DEI-", "DS4"),
    /**
     * No name can start with both "DEI-" and "DEIP".
     */
    DEIP("DEIP", "DS4CCM")
}
