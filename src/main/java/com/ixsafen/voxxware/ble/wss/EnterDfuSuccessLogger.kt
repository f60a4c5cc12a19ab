/*
 * A function object that writes one fixed Timber debug line for each empty response passed to it,
 * ignoring the response itself.
 */
package com.ixsafen.voxxware.ble.wss

import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import timber.log.Timber

internal object EnterDfuSuccessLogger : (EmptyResModel) -> Unit {

    override fun invoke(input: EmptyResModel) {
        Timber.d("TAG getSendEnterDfuObservable --> Success")
    }
}
