/*
 * An error callback that logs a failed ext send at debug level.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

internal object ExtStatusErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Process Error Sending Ext " + it)
    }

}
