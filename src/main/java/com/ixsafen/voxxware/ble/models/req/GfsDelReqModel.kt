package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.helpers.Util

/** Deletes the file at [path] on the device. */
class GfsDelReqModel() : ReqInterface {
    var path: String = ""

    constructor(directory: String, filename: String) : this() {
        path = Util.formatPath(directory, filename)
    }
}
