/*
 * Ignores the RpmResModel reply and returns the connection manager it was built with, so the
 * stream ends carrying that manager.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.res.RpmResModel

internal class Ds4InstallerConnectedMapper(private val connectionManager: BluetoothConnectionManager): (RpmResModel) -> BluetoothConnectionManager {
    override fun invoke(response: RpmResModel): BluetoothConnectionManager {
        return connectionManager
    }
}
