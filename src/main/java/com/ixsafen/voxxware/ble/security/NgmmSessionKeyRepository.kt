/*
 * Holds one session key per MAC address, with null allowed as an address. All access goes through
 * this object's lock. Keys are cloned when stored and cloned again for each provider call, and a
 * removed key is handed to SessionKey.erase.
 */
package com.ixsafen.voxxware.ble.security

/** The session keys agreed with paired devices, by MAC address. */
class NgmmSessionKeyRepository {
    private val keys: MutableMap<String?, ByteArray> = HashMap()

    /**
     * The provider keeps the stored array and clones it on each call, outside this lock.
     */
    @Synchronized
    fun getSessionKey(macAddress: String?): SessionKeyProvider? =
        keys[macAddress]?.let { key -> SessionKeyProvider { key.clone() } }

    @Synchronized
    fun setSessionKey(macAddress: String?, sessionKey: ByteArray?) {
        // A null key is ignored and leaves any earlier key for that address in place.
        if (sessionKey != null) keys[macAddress] = sessionKey.clone()
    }

    @Synchronized
    fun removeSessionKey(macAddress: String?) {
        keys.remove(macAddress)?.let { SessionKey.erase(it) }
    }
}
