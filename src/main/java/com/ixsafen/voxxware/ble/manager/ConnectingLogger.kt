/*
 * A stateless no-argument callback that only logs a fixed debug message.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

internal object ConnectingLogger : () -> Unit {
    override fun invoke() {
        Timber.d("Process Connecting...")
    }

}
