/*
 * Replaces a Boolean with the byte array fixed at construction.
 */
package com.ixsafen.voxxware.ble.manager

internal class NgmmCommandManagerPair2Result(val result: ByteArray) : (Boolean) -> ByteArray {
    override fun invoke(p1: Boolean) = result
}
