package com.ixsafen.voxxware.ble.security

/** Gives the session key agreed with a device; each call returns a copy the caller may erase. */
fun interface SessionKeyProvider {
    fun getSessionKey(): ByteArray
}
