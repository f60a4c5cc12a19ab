/*
 * No-op completion callback; invoking it takes no arguments and does nothing.
 */
package com.ixsafen.voxxware.ble.connection

internal object ConnectDs4InstallerModeOnComplete : () -> Unit {
    override fun invoke() {
    }
}
