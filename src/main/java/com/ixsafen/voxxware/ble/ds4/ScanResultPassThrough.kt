/*
 * Wraps each scan result, unchanged, in a one-item Observable for places that need a function
 * returning an ObservableSource.
 */
package com.ixsafen.voxxware.ble.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

object ScanResultPassThrough  : (ScanResult) -> ObservableSource<ScanResult>  {
    override fun invoke(it: ScanResult): ObservableSource<ScanResult> {
        return Observable.just(it)
    }
}
