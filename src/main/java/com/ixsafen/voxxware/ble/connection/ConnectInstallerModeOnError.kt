/*
 * No-op error callback; it receives a Throwable and ignores it.
 */
package com.ixsafen.voxxware.ble.connection

internal object ConnectInstallerModeOnError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
