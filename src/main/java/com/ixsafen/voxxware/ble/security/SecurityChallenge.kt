/*
 * Checks the lengths of challenge and authorization-status packets against SecurityChallengeState
 * rules. It hands their contents to one ProcessSecurity made at construction, so all calls share
 * that processor.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.enumerators.SecurityChallengeState

import io.reactivex.Observable

class SecurityChallenge() {
    private var processor: ProcessSecurity

    init {
        processor = ProcessSecurity()
    }

    /**
     * True only when RECEIVE_CHALLENGE_REQUEST accepts the length and the length is not 16.
     */
    fun isCorrect(bytes: ByteArray): Observable<Boolean> =
            Observable.just(SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST.acceptsPacketLength(bytes.size)
                    && bytes.size != 16)

    fun isCorrectObs(bytes: Observable<ByteArray>): Observable<Boolean> {
        var newBytes: ByteArray? = null
        // Runs the same test as isCorrect on each emitted array. newBytes keeps the last one seen.
        return bytes.map({
            newBytes = it
            (SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST.acceptsPacketLength(newBytes!!.size)
                    && newBytes!!.size != 16)
        })
    }

    /**
     * True only when RECEIVE_AUTHORIZATION_STATUS accepts the length and the length is not 8.
     */
    fun isCorrectStatus(bytes: ByteArray): Observable<Boolean> =
            Observable.just(SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(bytes.size)
                    && bytes.size != 8)

    fun process(bytes: ByteArray, phoneId: PhoneId, sessionKey: ByteArray): Observable<ByteArray> =
            processor.processChallenge(bytes, phoneId, sessionKey)

    fun processAuth(bytes: ByteArray): Observable<Boolean> = processor.processAuth(bytes)

}
