package com.ixsafen.voxxware.ble.utility

import java.util.concurrent.TimeUnit

/** A timeout of Long.MAX_VALUE in INFINITE_UNIT never fires. */
object Timeout {
    @JvmField val INFINITE_UNIT: TimeUnit = TimeUnit.MILLISECONDS
}
