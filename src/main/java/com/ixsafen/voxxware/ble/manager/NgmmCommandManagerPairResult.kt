/*
 * Ignores the Boolean and returns the byte array it holds.
 */
package com.ixsafen.voxxware.ble.manager

internal class NgmmCommandManagerPairResult(val result: ByteArray) : (Boolean) -> ByteArray {
    override fun invoke(p1: Boolean) = result
}
