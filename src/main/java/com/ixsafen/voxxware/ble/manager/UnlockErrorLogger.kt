/*
 * An error callback that logs a failed unlock send at debug level.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

internal object UnlockErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Process Error Sending Unlock " + it)
    }

}
