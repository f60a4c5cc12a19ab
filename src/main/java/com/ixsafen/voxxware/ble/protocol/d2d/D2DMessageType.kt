package com.ixsafen.voxxware.ble.protocol.d2d

/** A D2D frame kind: its id byte and the frame length counting that id byte. */
interface D2DMessageType {
    val id: Byte
    val messageByteCount: Int
}
