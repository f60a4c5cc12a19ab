package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.ble.status.InputStatus
import com.ixsafen.voxxware.enumerators.D2dResMessageType

/** Builds the message of a decoded D2D frame from its type and the bytes after the id. */
object D2DMessageFactory {
    /** Null when the bytes don't make a valid status; other kinds carry their bytes as they are. */
    fun create(type: D2DMessageType, payload: ByteArray): D2DMessage<*>? = when (type) {
        D2dResMessageType.SET_EXTENDED_STATUS -> ExtendedStatus.from(payload)?.let { D2DExtendedStatusMessage(it) }
        D2dResMessageType.SET_STATUS -> D2DInputStatusMessage(InputStatus.from(payload))
        else -> object : D2DMessage<ByteArray>(type) {
            override val payload: ByteArray = payload
        }
    }
}
