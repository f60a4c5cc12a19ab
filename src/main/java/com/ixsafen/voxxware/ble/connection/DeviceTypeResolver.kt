/*
 * Reads the type string from the result's general info, converts it with DeviceType.from, stores
 * it on the same result and re-emits that result as a one-item Observable for flatMap chaining.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

object DeviceTypeResolver : Function1<DeviceSearchResult, ObservableSource<out DeviceSearchResult>> {
    override fun invoke(result: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        Timber.d("GeneralInfo: %s", result.generalInfo?.type ?: "")
        // A missing generalInfo or type is passed on as an empty string rather than null.
        val deviceType = DeviceType.from(result.generalInfo?.type ?: "")
        result.deviceType = deviceType
        Timber.d("DEVICE TYPE $deviceType")
        return Observable.just(result)
    }
}
