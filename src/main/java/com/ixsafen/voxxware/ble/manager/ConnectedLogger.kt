/*
 * A no-argument callback that logs the manager's device MAC address at debug level.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import timber.log.Timber

internal class ConnectedLogger(private val manager: BluetoothConnectionManager) : () -> Unit {
    override fun invoke() {
        Timber.d("Process Connected to: " + manager.deviceMacAddress)
    }

}
