/*
 * Holds one channel's number, name, status flag and raw byte arrays. Setting channelStatusFlag
 * also refreshes six boolean flags from chosen bit positions.
 */
package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.pairTo.Bytes

class ChannelInfoResModel() : ResInterface {
    var channelNumber: Int = 0xFF
    var channelName: String = "UNKNOWN"

    /**
     * The 0x40 initializer sets the backing field without running the setter, so all six booleans
     * stay false until the property is assigned.
     */
    var channelStatusFlag: Int = 0x40
        set(value) {
            // Only the low 8 bits count: 0x1FF gives the same flags as 0xFF. Positions 4 and 5 are
            // not read.
            val b = value.toByte()
            isNormal = Bytes.isBitSet(b, 0)
            isWarning = Bytes.isBitSet(b, 1)
            isAlarm = Bytes.isBitSet(b, 2)
            isTestMode = Bytes.isBitSet(b, 3)
            isException = Bytes.isBitSet(b, 6)
            isDefect = Bytes.isBitSet(b, 7)
            field = value
        }

    var isNormal: Boolean = false
    var isWarning: Boolean = false
    var isAlarm: Boolean = false
    var isTestMode: Boolean = false
    var isException: Boolean = false
    var isDefect: Boolean = false

    var data: ByteArray? = null
    var originalData: ByteArray? = null

    constructor(data: ByteArray) : this() {
        this.data = data
    }
}
