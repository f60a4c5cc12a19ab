/*
 * Reports a secure device as found whenever a connection is supplied.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import rx.Observable

/**
 * Always emits `true`.
 * */
internal object NgmmCommandManagerSecureDeviceFound : (Ds4DeviceConnection) -> Observable<out Boolean> {
    /**
     * Completes right after the single true.
     */
    override fun invoke(p1: Ds4DeviceConnection) = Observable.just(true)
}
