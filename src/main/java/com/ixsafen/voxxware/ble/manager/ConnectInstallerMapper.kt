package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

/**
 * Maps the RPM response back to the connection it was requested on.
 */
internal class ConnectInstallerMapper internal constructor(private val connection: Ds4DeviceConnection) : (Optional<Int>) -> Ds4DeviceConnection {

    /**
     * Ignores the RPM value, even when absent; always returns the captured connection.
     */
    override fun invoke(p1: Optional<Int>): Ds4DeviceConnection = connection
}
