/*
 * Success callback for the allow-user-pairing request: it logs a debug line and ignores the empty
 * response.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import timber.log.Timber

internal object AllowUserPairingCompleted : (EmptyResModel) -> Unit {

    override fun invoke(emptyResModel: EmptyResModel) {
        Timber.d("TAG getAllowUserPairingObservable  -->AllowUserPairing Completed ")
    }
}
