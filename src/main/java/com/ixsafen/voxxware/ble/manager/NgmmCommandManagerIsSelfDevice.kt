/*
 * Tells whether a trusted device is this phone.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

internal class NgmmCommandManagerIsSelfDevice(
        val manager: NgmmCommandManager
): (TrustedDevice) -> Boolean {
    /**
     * Compares against a freshly provided phone ID on every call, using equals.
     */
    override fun invoke(device: TrustedDevice) = device.phoneId == manager.phoneIdProvider.provide()
}
