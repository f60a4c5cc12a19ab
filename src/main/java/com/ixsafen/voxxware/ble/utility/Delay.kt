package com.ixsafen.voxxware.ble.utility

import java.util.concurrent.TimeUnit

/** A delay of Long.MIN_VALUE (or any value up to 0) means "now". */
object Delay {
    @JvmField val IMMEDIATE_UNIT: TimeUnit = TimeUnit.MILLISECONDS

    fun isImmediate(delay: Long, delayUnit: TimeUnit?): Boolean = delay <= 0 || delayUnit == null

    fun formatToMilliseconds(delay: Long, delayUnit: TimeUnit?): String =
        if (isImmediate(delay, delayUnit)) "0 ms" else "${delayUnit!!.toMillis(delay)} ms"
}
