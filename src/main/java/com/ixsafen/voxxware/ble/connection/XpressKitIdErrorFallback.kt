/*
 * Logs a failed XpressKit id request and replaces it with a default XpressKitIdResModel, so the
 * chain in DeviceTypeStep continues into XpressKitIdMapper.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.res.XpressKitIdResModel
import io.reactivex.Single
import io.reactivex.SingleSource
import timber.log.Timber

internal object XpressKitIdErrorFallback : (Throwable) -> SingleSource<out XpressKitIdResModel> {
    override fun invoke(it: Throwable): SingleSource<XpressKitIdResModel> {
        Timber.e(it, "Failed to get XpressKitId")
        return Single.just(XpressKitIdResModel())
    }
}
