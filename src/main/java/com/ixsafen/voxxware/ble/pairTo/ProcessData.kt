/*
 * Drives the phone side of a BLE pairing handshake, one incoming packet at a time, and wraps each
 * result in a single-value Observable. processCommonData reads a base byte and a modulus, rejects
 * bad values and starts a Diffie-Hellman exchange that yields the phone's public data.
 * processRemoteData feeds the device's public data into that same exchange to get the session key.
 * processChallenge uses that key to answer a challenge, and processAuth reads the device's
 * verdict. The steps share state through the mutable fields, so common data must be processed
 * before remote data, and remote data before the challenge.
 */
package com.ixsafen.voxxware.ble.pairTo

import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKey
import com.ixsafen.voxxware.enumerators.SecurityPairingState
import io.reactivex.Observable
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class ProcessData {
    /**
     * Set by processCommonData from the key exchange; only ever logged in masked form.
     */
    var phoneSecretData: ByteArray? = null
    var phonePublicData: ByteArray? = null
    /**
     * Session key from processRemoteData; processChallenge needs it non-null.
     */
    var sessionKeyGen: ByteArray? = null
    var generatedPhoneId: PhoneId? = null
    /**
     * Last built response, kept so a later 16-byte challenge can emit it again.
     */
    var challengeResponse: ByteArray? = null


    /**
     * Created per processCommonData call; processRemoteData dereferences it with !!, so it throws
     * if common data never arrived.
     */
    var mKeyExchange: DiffieHellmanKeyExchange? = null


    /**
     * Emits whether the packet size fits the common-data pairing state; nothing is parsed here.
     */
    fun isCorrectCommon(bytes: ByteArray): Observable<Boolean> {
        return Observable.just(SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(bytes.size))
    }


    fun isCorrectRemote(bytes: ByteArray): Observable<Boolean> {
        return Observable.just(SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(bytes.size))
    }

    fun processChallenge(
        bytes: ByteArray,
        phone: PhoneId
    ): Observable<ByteArray?> {
        generatedPhoneId = phone
        Timber.d("Process Phone challenge bytes %s and phone id Bytes is ${phone.value.size}", bytes.size)

        // A challenge of exactly 16 bytes builds no new response; the previously stored
        // challengeResponse is emitted, which is null if none was built yet.
        if (bytes.size == 16) {

            Timber.d("Process Phone challenge bytes %s is not correct Size", bytes.size)
            return Observable.just(challengeResponse)
        }
        // Throws NullPointerException if processRemoteData has not stored a session key yet.
        challengeResponse = ChallengeResponse.build(phone, bytes, sessionKeyGen!!)
        if (challengeResponse!!.isNotEmpty()) {
            Timber.d("Process Phone challenge bytes is created %s", challengeResponse!!.toByteString())
        }
        return Observable.just(challengeResponse)
    }


    fun processCommonData(commonData: ByteArray): Observable<ByteArray?> {
        Timber.d("Process processCommonData Started")
        // Byte 0 is the base and the rest is the modulus, so a 17-byte packet gives a 16-byte
        // modulus; an empty packet throws here.
        val commonBase = commonData[0]
        val commonModulus = commonData.copyOfRange(1, commonData.size)
        // Only logs the reason; the check below decides whether pairing continues.
        validateCommonData(commonBase, commonModulus)
        // Invalid data is reported as an Observable error, not thrown, so the subscriber's onError
        // aborts pairing.
        if (!isValidCommonBase(commonBase) || !isValidCommonModulus(commonModulus)) {
            return Observable.error(IllegalArgumentException("Invalid common data received, pairing aborted"))
        }
        Timber.d(
            "Process Pairing key exchange started with common base [%s] and common modulus [%s].",
            Bytes.byteToHex(commonBase), Bytes.bytesToHex(commonModulus)
        )
        mKeyExchange = DiffieHellmanKeyExchange(commonBase, commonModulus)
        // Must run before the secret and public data are read, since they come from this
        // computation.
        mKeyExchange!!.computePublicData()
        phoneSecretData = mKeyExchange!!.getSecretData()
        phonePublicData = mKeyExchange!!.publicData
        Timber.d(
            "Process Pairing key exchange phone secret data is [%s]",
            SessionKey.mask(phoneSecretData!!)
        )
        Timber.d(
            "Process Pairing key exchange phone public data is [%s].",
            Bytes.bytesToHex(phonePublicData!!)
        )

        return Observable.just(phonePublicData)
    }

    // Logs invalid values; processCommonData aborts pairing when they are invalid.
    private fun validateCommonData(commonBase: Byte, commonModulus: ByteArray) {
        if (!isValidCommonBase(commonBase)) {


            Timber.d(
                "Process The common base [%s] received from the DS4 was not equal or greater than 2, aborting pairing.",
                Bytes.byteToHex(commonBase)
            )
        } else if (!isValidCommonModulus(commonModulus)) {

            Timber.d(
                "Process The common modulus [%s] received from the DS4 is invalid, it should not end with four 0s, aborting pairing.",
                Bytes.bytesToHex(commonModulus)
            )
        }
    }

    /**
     * Rejects a modulus whose bytes 12 to 15 are all zero, e.g. ending 00 00 00 00 fails but 00 00
     * 00 01 passes; a modulus shorter than 16 bytes throws an index exception.
     */
    private fun isValidCommonModulus(commonData: ByteArray): Boolean {
        return !(commonData[12] == 0x00.toByte() && commonData[13] == 0x00.toByte() && commonData[14] == 0x00.toByte()
                && commonData[15] == 0x00.toByte())
    }

    private fun isValidCommonBase(commonBase: Byte): Boolean {
        // Byte is signed, so 0x80 to 0xFF compare as negative and fail; only 2 to 127 pass.
        return commonBase >= 2
    }


    fun processRemoteData(bytes: ByteArray): Observable<ByteArray?> {
        // A one-byte packet is treated as a status byte, not public data; it is logged and no
        // session key is computed.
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
        mKeyExchange!!.computeSessionKey(bytes)

        val computedSessionKey = mKeyExchange!!.sessionKey
        Timber.d(
            "Process Pairing key exchange session key is [%s].",
            SessionKey.mask(computedSessionKey)
        )
        // Stored so processChallenge can sign the next challenge with it.
        sessionKeyGen = computedSessionKey
        return Observable.just(computedSessionKey)
    }


    fun processAuth(bytes: ByteArray) : Observable<Boolean> {

        // An 8-byte reply is only logged; the result below still depends on byte 0 alone.
        if(bytes.size==8){
            Timber.d("Process needs to continue to read")
        }

        Timber.d( "Process Auth is success? ${bytes[0] == 0x00.toByte()} gives  ${bytes.toHexString()} or ${bytes.toHexString2()}  or ${bytes[0].toPositiveInt()}")
        // Success only when byte 0 is 0x00; any other value gives false, and an empty array
        // throws.
        if (bytes[0] == 0x00.toByte()) {
            return Observable.just(true)
        }
        else {
            return Observable.just(false)
        }

    }

    /**
     * Lowercase hex with no separator, e.g. bytes 0x0A, 0xFF give "0aff".
     */
    private fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

    /**
     * Same bytes give "[0x0A 0xFF]" with the defaults.
     */
    fun ByteArray.toHexString2(
        separator: CharSequence = " ",
        prefix: CharSequence = "[",
        postfix: CharSequence = "]"
        ) = joinToString(separator, prefix, postfix) { "0x%02X".format(it) }

    // Converts a Byte to its unsigned Int value
    private fun Byte.toPositiveInt() = toInt() and 0xFF
}
