/*
 * Turns any pairing error into false instead of an error.
 */
package com.ixsafen.voxxware.ble.manager

internal object NgmmCommandManagerPair2Error : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable) = false
}
