/*
 * Holds a speed response both as text and as raw bytes, each null until set.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dSpeedResModel : ResInterface {
    var speed : String? = null
    var speedResponse : ByteArray? = null
}
