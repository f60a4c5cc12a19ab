/*
 * Hands trusted devices to the manager's showResults.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.whitelist.TrustedDevices

internal class NgmmCommandManagerShowPairedPhones(
        val manager: NgmmCommandManager) : (TrustedDevices) -> Any? {
    /**
     * The result is whatever showResults returns, possibly null.
     */
    override fun invoke(trustedDevices: TrustedDevices) = manager.showResults(trustedDevices)
}
