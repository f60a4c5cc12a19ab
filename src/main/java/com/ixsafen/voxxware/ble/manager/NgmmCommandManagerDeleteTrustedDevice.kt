/*
 * Deletes a trusted phone from the device's white list by the phone's index.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

import rx.Completable

internal class NgmmCommandManagerDeleteTrustedDevice(
        private val connection: Ds4DeviceConnection
) : (TrustedDevice) -> Completable? {
    override fun invoke(device: TrustedDevice): Completable? {
            // Yields null instead of a Completable when the connection has no white-list
            // operation.
            return connection.whiteListOp()?.deletePhone(device.index)
    }
}
