/*
 * Replaces any NVFS read error with a default NvfsReadResModel, so the Single succeeds and
 * NvfsReadMapper still receives a value.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.res.NvfsReadResModel
import io.reactivex.Single
import io.reactivex.SingleSource

internal object NvfsReadErrorFallback :
    (Throwable) -> SingleSource<out NvfsReadResModel> {
    override fun invoke(it: Throwable): SingleSource<out NvfsReadResModel> {
        return Single.just(NvfsReadResModel())
    }
}
