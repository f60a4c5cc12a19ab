/*
 * Stores the given RxBleConnection on the connection manager, then wraps it in a
 * Ds4DeviceConnection built from the manager's context and device. The stored connection is
 * non-null-asserted, so a null input throws.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

internal class Ds4InstallerConnectionSetter(private val connectionManager: BluetoothConnectionManager): (RxBleConnection?) -> Unit {
    override fun invoke(connection: RxBleConnection?) {
        connectionManager.connection = connection

        connectionManager.deviceConnection = Ds4DeviceConnection(connectionManager.context, connectionManager.device, connectionManager.connection!!)
    }
}
