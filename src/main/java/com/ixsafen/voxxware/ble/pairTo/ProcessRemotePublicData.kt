/*
 * Turns the device's public data into a session key using a key exchange that the caller has
 * already set up and passed in. The key is kept so that getSessionKeyGenerated can read it after
 * process has run.
 */
package com.ixsafen.voxxware.ble.pairTo

import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.security.SessionKey
import io.reactivex.Observable
import timber.log.Timber

class ProcessRemotePublicData(private val mKeyExchange: DiffieHellmanKeyExchange) {

    private var sessionKeyGen: ByteArray? = null

    fun process(bytes: ByteArray): Observable<ByteArray?> {
        // A one-byte packet is a status byte; it is logged, no key is computed and sessionKeyGen
        // keeps its previous value.
        if (bytes.size == 1) {

            Timber.d(
                "Process Pairing key exchange processInvalidPhonePairingData [%s].",
                bytes[0]
            )
            return Observable.just(null)
        }
        Timber.d(
            "Process Pairing key exchange remote public data is [%s]",
            Bytes.bytesToHex(bytes)
        )
        mKeyExchange.computeSessionKey(bytes)

        val computedSessionKey = mKeyExchange.sessionKey
        Timber.d(
            "Process Pairing key exchange session key is [%s].",
            SessionKey.mask(computedSessionKey)
        )
        sessionKeyGen = computedSessionKey
        return Observable.just(computedSessionKey)
    }

    /**
     * Null until process has handled a public-data packet longer than one byte.
     */
    fun getSessionKeyGenerated(): ByteArray? = sessionKeyGen

}
