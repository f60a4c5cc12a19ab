/*
 * Ignores the EmptyResModel reply and returns the connection manager it was built with, ending the
 * chain with it.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

internal class WssInstallerConnectedMapper(private val connectionManager: BluetoothConnectionManager): (EmptyResModel) -> BluetoothConnectionManager {
    override fun invoke(response: EmptyResModel): BluetoothConnectionManager {
        return connectionManager
    }
}
