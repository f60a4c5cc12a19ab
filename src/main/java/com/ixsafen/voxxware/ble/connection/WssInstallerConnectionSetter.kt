/*
 * Like Ds4InstallerConnectionSetter, it stores the connection on the manager and wraps it in a
 * Ds4DeviceConnection, then marks the shared connection info as connected. A null connection fails
 * the non-null assertion before the flag is set.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

internal class WssInstallerConnectionSetter(private val connectionManager: BluetoothConnectionManager): (RxBleConnection?) -> Unit {
    override fun invoke(connection: RxBleConnection?) {
        connectionManager.connection = connection

        connectionManager.deviceConnection = Ds4DeviceConnection(connectionManager.context, connectionManager.device, connectionManager.connection!!)
        BluetoothConnectionManager.bluetoothConnectionInfo().connected = true
    }
}
