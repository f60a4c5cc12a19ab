package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Ds4 Devices Observable Just + LOADING
 */
private object Ds4DevicesLoading : ((DeviceSearchResult) -> ObservableSource<out DeviceSearchResult>) {
    /** Observable JUST the result with LOADING Status */
    override fun invoke(result: DeviceSearchResult) : ObservableSource<out DeviceSearchResult>{
        // Changes the given result in place, overwriting any earlier status, so every other holder
        // of this object also sees LOADING.
        result.searchStatus = DeviceSearchStatus.LOADING
        return Observable.just(result)
    }
}
