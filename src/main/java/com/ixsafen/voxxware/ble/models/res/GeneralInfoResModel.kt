/*
 * Holds general device information from a response: alias and master names, battery level, signal,
 * raw data, and hardware and release version numbers. The parcel wrapper copies these fields one
 * by one.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.models.BatteryLevel
import org.parceler.Parcel

/**
 * BEAN serialization goes through the properties' getters and setters.
 */
@Parcel(Parcel.Serialization.BEAN)
class GeneralInfoResModel : ResInterface {

    var aliasName: String? = null
    var batteryLevel: BatteryLevel? = null
    var data: ByteArray = byteArrayOf()

    var hardwareVersionMajor: Int = 0
    var hardwareVersionMinor: Int = 0

    var masterName: String? = null

    /**
     * Defaults to -127 instead of null; the parcel wrapper keeps both cases apart with its flag.
     */
    var masterStrengthSignal: Int? = -127
    var releaseVersionMajor: Int = 0
    var releaseVersionMinor: Int = 0
    var softwareVersion: String = ""
    var type: String = ""

    /**
     * A major of 2 and a minor of 5 give "2.5"; getFormattedReleaseVersion builds the release
     * version the same way.
     */
    val formattedHwVersion get() = "$hardwareVersionMajor" + "." + "$hardwareVersionMinor"

    fun getFormattedReleaseVersion() = "$releaseVersionMajor" + "." + "$releaseVersionMinor"
}
