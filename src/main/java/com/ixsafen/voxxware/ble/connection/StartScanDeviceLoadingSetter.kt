/*
 * Sets the incoming search result to LOADING in place and re-emits that same object as a
 * single-item Observable, for use as a flatMap step.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

object StartScanDeviceLoadingSetter : Function1<DeviceSearchResult, ObservableSource<out DeviceSearchResult>> {
    override fun invoke(result: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        result.searchStatus = DeviceSearchStatus.LOADING
        return Observable.just(result)
    }
}
