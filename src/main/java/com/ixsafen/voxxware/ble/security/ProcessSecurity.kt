/*
 * Builds the reply to a device challenge and reads an authorization status byte, wrapping each
 * result in an Observable that emits it once. processChallenge stores the built reply in
 * challengeResponse before emitting it, and the hex helpers feed only the debug logs.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.pairTo.Bytes

import io.reactivex.Observable

import timber.log.Timber

class ProcessSecurity {

    /**
     * Null until the first processChallenge call, then overwritten by each later call.
     */
    var challengeResponse: ByteArray? = null

    fun processChallenge(bytes: ByteArray, phone: PhoneId, sessionKey: ByteArray): Observable<ByteArray> {
        Timber.d("Process Phone challenge bytes %s and phone id Bytes is ${phone.value.size}", bytes.size)
        challengeResponse = ChallengeResponse.build(phone, bytes, sessionKey)
        Timber.d("Process Phone challenge bytes is created %s", Bytes.bytesToHex(challengeResponse))
        // Observable.just takes the value now, so the reply is built when this method runs, not
        // when someone subscribes.
        return Observable.just(challengeResponse!!)
    }

    fun processAuth(bytes: ByteArray): Observable<Boolean> {
        // Passes only when the first byte is zero. An empty array throws here before anything is
        // emitted.
        val passed = bytes[0] == 0.toByte()
        Timber.d("Process Auth is success? $passed gives  " +
                "${Bytes.bytesToHex(bytes)} or ${(bytes).toHexString2()}  " +
                "or ${bytes[0].toPositiveInt()}")
        return Observable.just(bytes[0] == 0.toByte())
    }

    private fun ByteArray.toHexString(): String {
        return joinToString(separator = "") { "%02x".format(it) }
    }

    @JvmOverloads
    fun ByteArray.toHexString2(
            separator: CharSequence = " ",
            prefix: CharSequence = "[",
            postfix: CharSequence = "]"): String {
        return joinToString(separator = separator, prefix = prefix, postfix = postfix) {
            // Bytes 1 and -1 give "[0x01 0xFF]", because a negative byte is formatted as its
            // unsigned value.
            String.format("0x%02X", it)
        }
    }

    private fun Byte.toPositiveInt(): Int {
        // Masks off the sign extension, so byte -1 becomes 255.
        return this.toInt() and 0xff
    }
}
