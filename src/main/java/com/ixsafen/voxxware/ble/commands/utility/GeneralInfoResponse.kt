/*
 * Holds the decoded general-info reply; fields keep zero versions, empty data and empty strings
 * until GeneralInfoStateMachine sets them.
 */
package com.ixsafen.voxxware.ble.commands.utility

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class GeneralInfoResponse {

    var hardwareVersionMajor = 0
    var hardwareVersionMinor = 0

    var data = ByteArray(0)

    var softwareVersion: String = ""
    var type: String = ""

    /**
     * Joins major and minor with a dot, e.g. 2 and 5 give "2.5".
     */
    val formattedHwVersion: String
        get() = "${this.hardwareVersionMajor}.${this.hardwareVersionMinor}"
}
