/*
 * Ignores the input bytes and reads the paired phones from the device's white list, handing them
 * to the manager's showResults.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import rx.Observable

internal class NgmmCommandManagerPairedPhonesLookup(
        private val connection: Ds4DeviceConnection,
        private val manager: NgmmCommandManager): (ByteArray) -> Observable<out Any?> {
    /**
     * A null whiteListOp() throws NullPointerException.
     */
    override fun invoke(byteArray: ByteArray) = connection.whiteListOp()!!
            .pairedPhones()
            .map(NgmmCommandManagerShowPairedPhones(manager))
            .toObservable()
}
