/*
 * Carries an optional authentication signature as raw bytes, null unless given.
 */
package com.ixsafen.voxxware.ble.models.req

class NvfsAuthWriteReqModel: ReqInterface{

    var authenticationSignature: ByteArray?=null

    constructor()

    constructor(authenticationSignature: ByteArray) {
        this.authenticationSignature=authenticationSignature
    }

}
