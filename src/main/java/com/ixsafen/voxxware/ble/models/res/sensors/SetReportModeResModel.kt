/*
 * Holds the report-mode settings for one channel. Assigning reportingSettings refreshes six
 * boolean flags from its low byte.
 */
package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.pairTo.Bytes

class SetReportModeResModel() : ResInterface {
    var channelNumber: Int = 0xFF

    /**
     * As with ChannelInfoResModel, the 0x40 default does not run the setter. Bits 4 and 5 are
     * ignored, and values above 0xFF are cut to their low byte.
     */
    var reportingSettings: Int = 0x40
        set(value) {
            val b = value.toByte()
            isNormal = Bytes.isBitSet(b, 0)
            isWarning = Bytes.isBitSet(b, 1)
            isAlarm = Bytes.isBitSet(b, 2)
            isTestMode = Bytes.isBitSet(b, 3)
            isException = Bytes.isBitSet(b, 6)
            isDefect = Bytes.isBitSet(b, 7)
            field = value
        }

    /**
     * Stored as given and not decoded into any flag.
     */
    var factoryBits: Int = 0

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
