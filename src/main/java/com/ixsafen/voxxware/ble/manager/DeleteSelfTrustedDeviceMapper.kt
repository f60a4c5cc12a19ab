/*
 * Turns a trusted-device entry into a Completable that deletes the phone stored at that entry's
 * index on this connection.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import rx.Completable

internal class DeleteSelfTrustedDeviceMapper internal constructor(private val connection: Ds4DeviceConnection) : (TrustedDevice) -> Completable? {

    override fun invoke(p1: TrustedDevice): Completable? {
        // Yields null, not an empty Completable, when the connection has no white-list operations.
        return connection.whiteListOp()?.deletePhone(p1.index)
    }

}
