/*
 * Turns any pairing error into false, dropping the throwable.
 */
package com.ixsafen.voxxware.ble.manager

internal object NgmmCommandManagerPairErrorHandler : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable) = false
}
