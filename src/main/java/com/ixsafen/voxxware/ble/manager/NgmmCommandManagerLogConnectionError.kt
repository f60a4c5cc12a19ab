/*
 * Logs connection errors.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

/**
 * Log the Connection errors
 */
internal object NgmmCommandManagerLogConnectionError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Passes the throwable so the stack trace is logged at error level; the error is not
        // rethrown.
        Timber.e(e, "=========================[ BT connection error ]=========================")
    }
}
