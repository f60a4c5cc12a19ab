/*
 * Runs the challenge-response step over the SECURITY_BIDIRECTIONAL characteristic and finishes
 * with whether the device granted access. start reads the challenge. processData checks each
 * packet's length against the current state and routes it. A challenge is answered by writing a
 * ChallengeResponse built from the phone id, the challenge and the session key provider. The
 * machine then reads a status byte and finishes with true only when that byte equals
 * ACCESS_GRANTED. The characteristic can still return the previous step's value, so those stale
 * packets trigger delayed re-reads counted by one shared retry counter, and the machine ends with
 * a timeout exception when the counter runs out.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.annotations.VisibleForTesting
import com.google.common.base.Joiner
import com.google.common.primitives.Ints
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.SecurityChallengeRequestTimeoutException
import com.ixsafen.voxxware.ble.exceptions.SecurityChallengeResponseTimeoutException
import com.ixsafen.voxxware.ble.security.ChallengeResponse
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.security.SessionKeyProvider
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Full constructor with configurable retry and read delays; readDelayUnit is asserted non-null
 * when passed to the base class, while the phone id and session key provider are asserted only
 * when a challenge arrives.
 */
class SecurityChallengeStateMachine @VisibleForTesting constructor(
        phoneId: PhoneId?,
        sessionKeyProvider: SessionKeyProvider?,
        bleConnection: RxBleConnection?,
        readRetryDelay: Long,
        readRetryDelayUnit: TimeUnit,
        readDelay: Long,
        readDelayUnit: TimeUnit?)
    : AbstractSecurityStateMachine<Boolean, SecurityChallengeStateMachine.SecurityChallengeState>(bleConnection, readDelay, readDelayUnit!!) {

    /**
     * Each state lists the packet lengths it accepts, and processData rejects any other length
     * before any handler runs.
     */
    enum class SecurityChallengeState(private vararg val mValidPacketLengths: Int) {
        /**
         * 16 is stale remote public data and 8 is the challenge; 17 is accepted too and is handled
         * as a challenge, since only 16 is treated as stale.
         */
        RECEIVE_CHALLENGE_REQUEST(REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES, REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES + 1, CHALLENGE_REQUEST_LENGTH_IN_BYTES),
        /**
         * 8 is the challenge read back again, and 1 is the status byte.
         */
        RECEIVE_AUTHORIZATION_STATUS(CHALLENGE_REQUEST_LENGTH_IN_BYTES, 1),
        COMPLETE(0);

        /**
         * Used only in error messages; for example, RECEIVE_AUTHORIZATION_STATUS formats as "8 or
         * 1".
         */
        val formattedValidPacketLengths: String
            get() = Joiner.on(" or ").join(Ints.asList(*mValidPacketLengths))

        fun acceptsPacketLength(packetLengthInBytes: Int): Boolean {
            return Ints.contains(mValidPacketLengths, packetLengthInBytes)
        }
    }

    /**
     * Counts stale packets in the current waiting phase; start resets it and answering the
     * challenge resets it again, so the status wait gets its own budget.
     */
    private var mReadRetryCount: Int = 0
    private val mPhoneId: PhoneId? = phoneId
    private val mSessionKeyProvider: SessionKeyProvider? = sessionKeyProvider
    private val mReadRetryDelay: Long = readRetryDelay
    private val mReadRetryDelayUnit: TimeUnit = readRetryDelayUnit

    /**
     * Defaults to a 100 ms retry delay and a 250 ms read delay.
     */
    constructor(phoneId: PhoneId?,
                sessionKeyProvider: SessionKeyProvider?,
                bleConnection: RxBleConnection?)
        : this(phoneId, sessionKeyProvider, bleConnection, DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, 250L, TimeUnit.MILLISECONDS)

    /**
     * States are registered before the first read, and the counter is reset so that a restarted
     * machine gets a fresh retry budget.
     */
    override fun start() {
        states(*SecurityChallengeState.values())
        mReadRetryCount = 0
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
    }

    /**
     * Packets that arrive after finishing are ignored; otherwise each handler below can assume a
     * length that its state accepts.
     */
    override fun processData(bytes: ByteArray?) {
        Timber.d("Processing [%s].", Bytes.bytesToHex(bytes))

        if (isFinished()) {
            return
        }

        val packetLengthInBytes = bytes!!.size
        val currentState = currentState!!

        if (!currentState.acceptsPacketLength(packetLengthInBytes)) {
            finishWithUnexpectedPacketLengthError(currentState.formattedValidPacketLengths, packetLengthInBytes)
            return
        }

        if (currentState == SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST) {
            processChallenge(bytes)
            return
        }

        if (currentState == SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS) {
            processAuthorization(bytes)
            return
        }

        // Reached only by a zero-length packet in COMPLETE, the single length that state accepts.
        finishWithUnhandledPacketLengthError(packetLengthInBytes)
    }

    private fun processChallenge(bytes: ByteArray) {
        Timber.d("SS Phone challenge bytes %s", bytes.size)

        // The remote public data from pairing can still be read back before the challenge is ready.
        if (bytes.size == REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES) {
            processRepeatedRemotePublicDataPacket()
        } else {
            processChallengeRequestPacket(bytes)
        }
    }

    /**
     * The transition comes before the write, so the next packet is judged by the
     * RECEIVE_AUTHORIZATION_STATUS lengths; the isFinished check stops the write if the machine
     * has already finished.
     */
    private fun processChallengeRequestPacket(challenge: ByteArray) {
        transitionTo(SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS)

        if (isFinished()) {
            return
        }

        mReadRetryCount = 0
        val challengeResponse = ChallengeResponse.build(mPhoneId!!, challenge, mSessionKeyProvider!!)
        Timber.d("Security authorization response is [%s].", Bytes.bytesToHex(challengeResponse))
        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, challengeResponse)
    }

    private fun processRepeatedRemotePublicDataPacket() {
        // Pre-increment against MAX_READ_RETRY_COUNT 10: the first nine stale packets each
        // schedule a delayed re-read, and the tenth finishes with
        // SecurityChallengeRequestTimeoutException.
        if (++mReadRetryCount == MAX_READ_RETRY_COUNT) {
            finishWithError(SecurityChallengeRequestTimeoutException())
            return
        }

        Timber.d("Retrying challenge request reading in [%s], at retry [%d] out of [%d].", Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit), mReadRetryCount, MAX_READ_RETRY_COUNT)
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit)
    }

    private fun processAuthorization(bytes: ByteArray) {
        // The challenge request can still be read back before the authorization status is ready.
        if (bytes.size == CHALLENGE_REQUEST_LENGTH_IN_BYTES) {
            processRepeatedChallengeRequestPacket()
        } else {
            processAuthorizationStatus(bytes)
        }
    }

    /**
     * Only a 1-byte packet reaches here, because 8-byte packets are treated as stale.
     */
    private fun processAuthorizationStatus(authorizationStatus: ByteArray) {
        transitionTo(SecurityChallengeState.COMPLETE)

        if (isFinished()) {
            return
        }

        Timber.d("The device returned authorization status [%s].", Bytes.bytesToHex(authorizationStatus))
        // A byte of 0x00 gives true and any other value gives false; both are successful finishes,
        // not errors.
        finishWithResult(authorizationStatus[0] == ACCESS_GRANTED)
    }

    private fun processRepeatedChallengeRequestPacket() {
        // Same budget rule as the challenge wait, but running out here raises
        // SecurityChallengeResponseTimeoutException.
        if (++mReadRetryCount == MAX_READ_RETRY_COUNT) {
            finishWithError(SecurityChallengeResponseTimeoutException())
            return
        }

        Timber.d("Retrying challenge request reading in [%s], at retry [%d] out of [%d].", Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit), mReadRetryCount, MAX_READ_RETRY_COUNT)
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit)
    }

    companion object {
        const val ACCESS_GRANTED: Byte = 0x00
        const val REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES = 16
        const val CHALLENGE_REQUEST_LENGTH_IN_BYTES = 8
        const val DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS = 100L
        const val MAX_READ_RETRY_COUNT = 10
    }
}
