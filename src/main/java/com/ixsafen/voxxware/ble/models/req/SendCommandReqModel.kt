/*
 * Carries a command request through an optional message type and an optional request object; the
 * one-argument constructor sets only the type.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.ds4.D2DRequest
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

class SendCommandReqModel: ReqInterface {
    constructor()

    constructor(d2DRequest: D2DMessageType) {
        requestType = d2DRequest
    }
    var requestType : D2DMessageType? = null
    var request: D2DRequest? = null
}
