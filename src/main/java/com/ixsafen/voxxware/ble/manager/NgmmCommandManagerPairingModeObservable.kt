/*
 * Returns the connection's user-pairing stream, an RxJava 2 Observable.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import io.reactivex.Observable

internal object NgmmCommandManagerPairingModeObservable : (Ds4DeviceConnection?) -> Observable<ByteArray> {
    /**
     * Throws when the connection or security() is null.
     */
    override fun invoke(connection: Ds4DeviceConnection?) = connection!!.security()!!.allowUserPairingObservable()
}
