/*
 * Turns any error from a general info request into a default GeneralInfoResModel, so the Single
 * succeeds and GeneralInfoMapper still runs.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import io.reactivex.Single
import io.reactivex.SingleSource

internal object GeneralInfoErrorFallback :
    (Throwable) -> SingleSource<out GeneralInfoResModel> {
    override fun invoke(it: Throwable): SingleSource<out GeneralInfoResModel> {
        return Single.just(GeneralInfoResModel())
    }
}
