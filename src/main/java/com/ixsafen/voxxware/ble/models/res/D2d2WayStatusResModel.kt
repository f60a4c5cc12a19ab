package com.ixsafen.voxxware.ble.models.res

/** Two-way status answer; [ignition] is bit 2 of its first byte. */
class D2d2WayStatusResModel : ResInterface {
    var ignition: Boolean = false
    var originalData: ByteArray? = null
}
