/*
 * Request model that pairs a ChannelEnum channel with the ChannelLevelEnum level a command applies
 * to it.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum

class SetReportModeReqModel(var channel: ChannelEnum, var level: ChannelLevelEnum) : ReqInterface
