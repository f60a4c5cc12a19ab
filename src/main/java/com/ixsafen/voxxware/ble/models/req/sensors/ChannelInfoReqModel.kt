/*
 * Request model that carries only the ChannelEnum channel a command targets.
 */
package com.ixsafen.voxxware.ble.models.req.sensors

import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.enumerators.ChannelEnum

class ChannelInfoReqModel(var channel: ChannelEnum) : ReqInterface
