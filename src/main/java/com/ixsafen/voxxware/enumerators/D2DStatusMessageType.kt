package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

/** D2D status frames the module sends on its own when an input changes. */
enum class D2DStatusMessageType(id: Int, override val messageByteCount: Int = 1) : D2DMessageType {
    SET_BRAKE_ON(0x90),
    SET_BRAKE_OFF(0x91),
    SET_HANDBRAKE_ON(0x92),
    SET_HANDBRAKE_OFF(0x93),
    SET_TRUNK_OPEN(0x94),
    SET_KEY2GO_READY(0x95);

    override val id: Byte = id.toByte()

    companion object {
        fun fromId(id: Byte): D2DStatusMessageType? = values().firstOrNull { it.id == id }
    }
}
