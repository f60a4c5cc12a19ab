package com.ixsafen.voxxware.ble.utility

import java.util.UUID

/** The GATT characteristics of an NGMM device. */
object NgmmCharacteristics {
    /** Commands written by the app. */
    @JvmField val CONTROL_TO: UUID = UUID.fromString("d3e10001-6b2a-4c1e-9a40-5a7c2d0e8f01")
    /** Answers notified by the device. */
    @JvmField val CONTROL_FROM: UUID = UUID.fromString("d3e10002-6b2a-4c1e-9a40-5a7c2d0e8f01")
    /** Security exchange, read and written. */
    @JvmField val SECURITY_BIDIRECTIONAL: UUID = UUID.fromString("d3e10003-6b2a-4c1e-9a40-5a7c2d0e8f01")
}
