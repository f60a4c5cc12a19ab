/*
 * An error callback that only logs the throwable at debug level.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

internal object DisconnectErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Process Error Sending Ble Done " + it)
    }

}
