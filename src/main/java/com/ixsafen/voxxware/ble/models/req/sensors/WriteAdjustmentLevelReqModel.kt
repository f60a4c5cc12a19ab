/*
 * Request model that pairs a ChannelEnum channel with an unchecked Int level.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.ChannelEnum

class WriteAdjustmentLevelReqModel(var channel: ChannelEnum, var level: Int) : ReqInterface
