package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Auxiliary for startScanDs4CCM that wraps the result in an Observable
 */
private object Ds4CcmJustResult : ((DeviceSearchResult) -> ObservableSource<out DeviceSearchResult>) {
    /** Observable JUST the result */
    override fun invoke(result: DeviceSearchResult) : ObservableSource<out DeviceSearchResult>{
        // Emits this single result and then completes; the object holds no state, so one instance
        // serves every call.
        return Observable.just(result)
    }
}
