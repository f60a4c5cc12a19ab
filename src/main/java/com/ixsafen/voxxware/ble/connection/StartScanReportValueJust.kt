/*
 * Stateless singleton function that wraps one DeviceSearchResult in an Observable that emits that
 * single value and then completes, for use where an ObservableSource is expected.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object StartScanReportValueJust : (DeviceSearchResult) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(deviceSearchResult: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        return Observable.just(deviceSearchResult)
    }

}
