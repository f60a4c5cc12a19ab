/*
 * Bonds through the connection's security operation, then emits the input bytes in place of the
 * bond result.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import rx.Observable

internal class NgmmCommandManagerBondAndPair2(
        private val connection: Ds4DeviceConnection) : (ByteArray) -> Observable<out ByteArray> {
    /**
     * A null security() throws NullPointerException.
     */
    override fun invoke(byteArray: ByteArray) = connection.security()!!.bond()
            .map(NgmmCommandManagerPair2Result(byteArray))
            .toObservable()
}
