package com.ixsafen.voxxware.ble.manager

import timber.log.Timber

/**
 * Error callback for the challenge response write: logs it and marks the authentication as failed.
 */
internal class ChallengeWriteErrorHandler(private val ext: CommandManagerExt) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Challenge response write failed")
        ext.authReceivedBytesSuccess = false
    }
}
