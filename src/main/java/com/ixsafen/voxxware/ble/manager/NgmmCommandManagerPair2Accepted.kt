/*
 * Treats every pairing byte array as accepted, ignoring its contents.
 */
package com.ixsafen.voxxware.ble.manager

internal object NgmmCommandManagerPair2Accepted : (ByteArray) -> Boolean {
    override fun invoke(p1: ByteArray) = true
}
