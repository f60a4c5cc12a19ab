/*
 * Ignores the given stream and returns a timer emitting 30 ticks 500 ms apart, about 15 seconds in
 * total.
 */
package com.ixsafen.voxxware.ble.manager

import java.util.concurrent.TimeUnit
import rx.Observable

internal object EngineStatusPoller : (Observable<out Void>) -> Observable<*> {

    override fun invoke(voidObservable: Observable<out Void>): Observable<*> {
        return Observable.interval(500L, TimeUnit.MILLISECONDS).take(30)
    }

}
