/*
 * Logs any throwable at error level through Timber, returning nothing.
 */
package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

internal object ExecuteCommandErrorLogger : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
      Timber.e(p1)
    }
}
