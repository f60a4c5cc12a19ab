/*
 * Runs a Diffie-Hellman pairing over SECURITY_BIDIRECTIONAL and finishes with the session key
 * bytes. The device first sends 17 bytes: a base followed by a 16-byte modulus. After validating
 * them, a DiffieHellmanKeyExchange is created, the phone's public data is written, and the machine
 * waits for the device's 16-byte public data to compute the session key. A 1-byte reply instead
 * rejects the phone's public data; if its retry bit is set, fresh public data is written after a
 * delay, up to a retry limit. The key exchange object carries state between these steps; start
 * clears it and tearDown drops it.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.annotations.VisibleForTesting
import com.google.common.base.Joiner
import com.google.common.primitives.Ints
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.SecurityChallengeRequestTimeoutException
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange
import com.ixsafen.voxxware.ble.security.SessionKey
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import java.util.Arrays
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SecurityPairingStateMachine
/**
 * readDelayUnit is asserted non-null; mDataRetryDelay spaces out rewrites of public data after a
 * retryable rejection.
 */
@VisibleForTesting constructor(
        bleConnection: RxBleConnection?,
        private val mDataRetryDelay: Long, private val mDataRetryDelayUnit: TimeUnit, readDelay: Long, readDelayUnit: TimeUnit?) : AbstractSecurityStateMachine<ByteArray, SecurityPairingStateMachine.SecurityPairingState>(bleConnection, readDelay, readDelayUnit!!) {

    // Counts rejections that asked for a retry and is compared against MAX_DATA_RETRY_COUNT.
    private var mDataRetryCount: Int = 0

    // Assigned only after the common data passes validation; the remote-data and retry paths both
    // rely on it with !!.
    private var mKeyExchange: DiffieHellmanKeyExchange? = null

    enum class SecurityPairingState(private vararg val mValidPacketLengths: Int) {
        /**
         * One base byte plus sixteen modulus bytes.
         */
        RECEIVE_COMMON_DATA(17),
        /**
         * Either the device's 16-byte public data or a 1-byte rejection code.
         */
        RECEIVE_REMOTE_PUBLIC_DATA(16, 1),
        COMPLETE(0);

        val formattedValidPacketLengths: String
            get() = Joiner.on(" or ").join(Ints.asList(*mValidPacketLengths))

        fun acceptsPacketLength(packetLengthInBytes: Int): Boolean {
            return Ints.contains(mValidPacketLengths, packetLengthInBytes)
        }
    }

    // Defaults to a 100 ms retry delay and a 250 ms read delay.
    constructor(bleConnection: RxBleConnection?)
            : this(bleConnection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, 250L, TimeUnit.MILLISECONDS)

    // Keeps the default retry delay but lets the read delay be set.
    @VisibleForTesting
    constructor(bleConnection: RxBleConnection?, readDelay: Long, readDelayUnit: TimeUnit?)
            : this(bleConnection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, readDelay, readDelayUnit)

    override fun start() {
        states(*SecurityPairingState.values())
        mKeyExchange = null
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL)
    }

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

        // Dispatch goes by length rather than by state; this is sound because the check above
        // already tied the length to the current state, and the two receiving states share no
        // length.
        if (SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(packetLengthInBytes)) {
            processCommonData(bytes)
            return
        }

        if (SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(packetLengthInBytes)) {
            processRemotePublicData(bytes)
            return
        }

        // Reached only by a zero-length packet in COMPLETE.
        finishWithUnhandledPacketLengthError(packetLengthInBytes)
    }

    private fun processCommonData(commonData: ByteArray) {
        // The transition comes first, so the device's reply to our public data is checked against
        // the RECEIVE_REMOTE_PUBLIC_DATA lengths.
        transitionTo(SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA)

        if (isFinished()) {
            return
        }

        // First byte is the common base, the rest is the common modulus.
        val commonBase = commonData[0]
        val commonModulus = Arrays.copyOfRange(commonData, 1, commonData.size)

        // Failure is reported by finishing with an error rather than by throwing, which is why the
        // isFinished check follows.
        validateCommonData(commonBase, commonModulus)

        if (isFinished()) {
            return
        }

        Timber.d("Pairing key exchange started with common base [%s] and common modulus [%s].", Bytes.byteToHex(commonBase), Bytes.bytesToHex(commonModulus))

        mKeyExchange = DiffieHellmanKeyExchange(commonBase, commonModulus)
        val keyExchange = mKeyExchange!!
        keyExchange.computePublicData()
        val localPublicData = keyExchange.publicData

        Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(localPublicData))

        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, localPublicData)
    }

    private fun processRemotePublicData(bytes: ByteArray) {
        // A single byte is an error code for our public data instead of the remote public data.
        if (bytes.size == 1) {
            processInvalidPhonePairingData(bytes[0])
            return
        }

        // Only 16-byte packets get here; the key exchange exists because this state is entered
        // only through processCommonData.
        transitionTo(SecurityPairingState.COMPLETE)

        if (isFinished()) {
            return
        }

        Timber.d("Pairing key exchange remote public data is [%s].", Bytes.bytesToHex(bytes))
        mKeyExchange!!.apply {
            computeSessionKey(bytes)
            val sessionKey = sessionKey
            Timber.d("Pairing key exchange session key is [%s].", SessionKey.mask(sessionKey))
            finishWithResult(sessionKey)
        }
    }

    // When bit 7 of the code is clear, the rejection is final. When it is set,
    // MAX_DATA_RETRY_COUNT 3 means the first two rejections cause delayed rewrites and the third
    // finishes with SecurityChallengeRequestTimeoutException.
    private fun processInvalidPhonePairingData(value: Byte) {
        if (!Bytes.isBitSet(value, PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX)) {
            finishWithInvalidPhonePublicDataError(value)
            return
        }

        if (++mDataRetryCount == MAX_DATA_RETRY_COUNT) {
            finishWithError(SecurityChallengeRequestTimeoutException())
            return
        }

        Timber.d("Retrying with new phone data in [%s], at retry [%d] out of [%d].", Delay.formatToMilliseconds(mDataRetryDelay, mDataRetryDelayUnit), mDataRetryCount, MAX_DATA_RETRY_COUNT)

        // Public data is recomputed on the existing exchange, so the base and modulus stay the
        // same; the state stays RECEIVE_REMOTE_PUBLIC_DATA, so the next reply is handled the same
        // way.
        mKeyExchange!!.apply {
            computePublicData()
            val localPublicData = publicData
            Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(localPublicData))
            writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, localPublicData, mDataRetryDelay, mDataRetryDelayUnit)
        }

    }

    // The key exchange is dropped before the base class tears down.
    override fun tearDown() {
        mKeyExchange = null
        super.tearDown()
    }

    private fun finishWithInvalidPhonePublicDataError(value: Byte) {
        finishWithError("The DS4 rejected our public data for with error code [%s].", Bytes.byteToHex(value))
    }

    private fun validateCommonData(commonBase: Byte, commonModulus: ByteArray) {
        if (!isValidCommonBase(commonBase)) {
            finishWithError("The common base [%s] received from the DS4 was not equal or greater than 2, aborting pairing.", Bytes.byteToHex(commonBase))
            return
        }

        if (!isValidCommonModulus(commonModulus)) {
            finishWithError("The common modulus [%s] received from the DS4 is invalid, it should not end with four 0s, aborting pairing.", Bytes.bytesToHex(commonModulus))
        }
    }

    // Example: a modulus ending 00 00 00 01 passes, and one ending 00 00 00 00 fails.
    private fun isValidCommonModulus(commonData: ByteArray): Boolean {
        // At least one of the last four modulus bytes must be non-zero. The 17-byte length check makes
        // indices 12 to 15 valid.
        return commonData[12].toInt() != 0 || commonData[13].toInt() != 0 || commonData[14].toInt() != 0 || commonData[15].toInt() != 0
    }

    // Byte is signed, so 0x02 to 0x7F pass, while 0x80 to 0xFF are negative and fail along with
    // 0x00 and 0x01.
    private fun isValidCommonBase(commonBase: Byte): Boolean {
        return commonBase >= 2
    }

    companion object {
        private const val DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS = 100L
        private const val MAX_DATA_RETRY_COUNT = 3
        private const val PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX = 7
    }

}
