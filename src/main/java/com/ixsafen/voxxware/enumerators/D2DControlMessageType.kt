package com.ixsafen.voxxware.enumerators

import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType

/** D2D control frames: the remote functions the app asks the module to run. */
enum class D2DControlMessageType(id: Int, override val messageByteCount: Int = 1) : D2DMessageType {
    FN_LOCK_REM1_ON(0x81),
    FN_UNLOCK_DR_REM1_ON(0x82),
    FN_UNLOCK_ALL_REM1_ON(0x83),
    FN_TRUNK_REM1_ON(0x84),
    FN_PANIC_REM1_ON(0x85),
    FN_AUX1_REM1_ON(0x86),
    FN_AUX2_REM1_ON(0x87),
    FN_START_REM(0x88),
    FN_START_STOP_REM(0x89),
    FN_DOME_OFF(0x8A),
    FN_SLIDE_OPEN(0x8B),
    FN_SLIDE_CLOSE(0x8C),
    FN_SLIDE_PARTIAL(0x8D);

    override val id: Byte = id.toByte()
}
