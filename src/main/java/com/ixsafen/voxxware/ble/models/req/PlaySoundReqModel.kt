package com.ixsafen.voxxware.ble.models.req

/** Plays the sound at [position]. */
class PlaySoundReqModel : ReqInterface {
    var position: Int = 0
}
