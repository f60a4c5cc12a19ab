package com.ixsafen.voxxware.ble.models.res

/** Free bytes on the device's file system. */
class GfsSpaceResModel : ResInterface {
    var space: Long = 0
}
