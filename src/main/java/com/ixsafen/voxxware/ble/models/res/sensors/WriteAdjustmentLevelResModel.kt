/*
 * Response holder for a channel number, a level and the received bytes; the channel number starts
 * at 0xFF.
 */
package com.ixsafen.voxxware.ble.models.res.sensors

import com.ixsafen.voxxware.ble.models.res.ResInterface

class WriteAdjustmentLevelResModel : ResInterface {
    var channelNumber: Int = 0xFF
    var level: Int = 0
    var originalData: ByteArray? = null
}
