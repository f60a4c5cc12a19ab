/*
 * Supplies a stream that never emits, completes or fails.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import rx.Observable

internal object NgmmCommandManagerNeverConnect : (Ds4DeviceConnection) -> Observable<Any> {
    /**
     * The connection is ignored, so subscribers wait until they unsubscribe.
     */
    override fun invoke(connection: Ds4DeviceConnection) = Observable.never<Any>()
}
