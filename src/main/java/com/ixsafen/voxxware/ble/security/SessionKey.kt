/*
 * Zeroes session keys in place and renders them for logs with the middle hidden.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.pairTo.Bytes

object SessionKey {
    private const val MINIMUM_LENGTH_FOR_MASKING = 8
    private const val MASK = "************"

    fun erase(sessionKey: ByteArray?) {
        sessionKey?.fill(0)
    }

    fun mask(sessionKey: ByteArray?): String {
        return when {
            // Null keys and keys of 8 bytes or fewer show only the mask. A 16-byte key shows the
            // hex of bytes 0 and 1, then the mask, then the hex of bytes 14 and 15.
            sessionKey == null || sessionKey.size <= MINIMUM_LENGTH_FOR_MASKING ->
                MASK
            else ->
                Bytes.byteToHex(sessionKey[0]) + Bytes.byteToHex(sessionKey[1]) + MASK + Bytes.byteToHex(sessionKey[sessionKey.size - 2]) + Bytes.byteToHex(sessionKey[sessionKey.size - 1])
        }
    }
}
