/*
 * Handles the challenge and authentication steps when the session key already exists and is passed
 * in by the caller. Apart from the last response, it keeps no state between calls.
 */
package com.ixsafen.voxxware.ble.pairTo

import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.security.PhoneId
import io.reactivex.Observable
import timber.log.Timber

class ProcessDataWL {


    var challengeResponse: ByteArray? = null




    fun processChallenge(
        bytes: ByteArray,
        phone: PhoneId,
        sessionKey : ByteArray
    ): Observable<ByteArray?> {
        Timber.d("Process Phone challenge bytes %s and phone id Bytes is ${phone.value.size}", bytes.size)
        // Unlike ProcessData.processChallenge, there is no 16-byte check, so every challenge
        // builds a fresh response from the given key.
        challengeResponse = ChallengeResponse.build(phone, bytes, sessionKey)
        Timber.d("Process Phone challenge bytes is created %s", Bytes.bytesToHex(challengeResponse))
        return Observable.just(challengeResponse)
    }



    fun processAuth(bytes: ByteArray) : Observable<Boolean> {
        Timber.d( "Process Auth is success? ${bytes[0] == 0x00.toByte()} gives  ${Bytes.bytesToHex(bytes)} or ${bytes.toHexString2()}  or ${bytes[0].toPositiveInt()}")
        // True only when the first byte is 0x00; an empty reply throws before anything is emitted.
        return Observable.just((bytes[0] == 0x00.toByte()))
    }

    private fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

    fun ByteArray.toHexString2(
        separator: CharSequence = " ",
        prefix: CharSequence = "[",
        postfix: CharSequence = "]"
    ) = joinToString(separator, prefix, postfix) { "0x%02X".format(it) }

    // Converts a Byte to its unsigned Int value
    private fun Byte.toPositiveInt() = toInt() and 0xFF
}
