/*
 * Wraps byte-valued D2D port ids in a nested object inside an otherwise empty class.
 */
package com.ixsafen.voxxware.constants

class Constants {

    object D2DPorts {
        const val SMART_START : Byte = 0x01
        const val CONTROL_CENTER_SENSORS : Byte = 0x02
        const val THIRD_PARTY : Byte = 0x05
    }

}
