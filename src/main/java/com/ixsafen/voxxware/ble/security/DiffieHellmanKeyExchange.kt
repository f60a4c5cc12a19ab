package com.ixsafen.voxxware.ble.security

import com.google.common.annotations.VisibleForTesting
import com.google.common.base.Preconditions
import com.google.common.base.Stopwatch
import com.ixsafen.voxxware.ble.pairTo.Bytes
import java.math.BigInteger
import java.util.Arrays
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Performs security algorithm as follows:
 * - On first note:
 * - DATA_LENGTH_IN_BITS stands for the data length that security can have
 * like public/secret data, common modulus, session key length etc.
 * It's used to check the length of the data that comes with a packet
 * - Generate secret data:
 * - Generate 16 secure random bytes and clear the two most significant bits of the first byte
 *
 * - Common modulus is a 128 bit unsigned value
 *
 * - Compute control unit value = [common base ^ secret data] % [common modulus]
 *
 * - Compute session key = [control unit value ^ secret data] % [common modulus]
 */
class DiffieHellmanKeyExchange
/**
 * Creates the secure pair negotiator by using the base and the modulus
 * required for pairing.
 *
 * @param commonBase    the common base corresponding to the base used on the phone side
 * @param commonModulus the common modulus corresponding to the modulus used on the phone side
 */
    (commonBase: Byte, commonModulus: ByteArray) {
    private val mCommonBase: BigInteger
    private val mCommonModulus: BigInteger

    private var mSecretData: BigInteger? = null
    private var mPublicData: BigInteger? = null
    private var mSessionKey: BigInteger? = null

    init {
        checkDataLength(data = commonModulus, dataLabel = "common modulus")

        mCommonBase = java.math.BigInteger(1, byteArrayOf(commonBase))
        mCommonModulus = java.math.BigInteger(1, commonModulus)
    }

    /**
     * Compute random secret data and CU public data
     */
    fun computePublicData() {
        mSecretData = generateSecretData()

        val watch = Stopwatch.createStarted()

        mPublicData = mCommonBase.modPow(mSecretData, mCommonModulus)

        Timber.i("Computing public data took [%dms].", watch.elapsed(TimeUnit.MILLISECONDS))
    }

    /**
     * Compute session key based on secret data and remote public data
     *
     * @param remotePublicData
     */
    fun computeSessionKey(remotePublicData: ByteArray) {
        Timber.d("Process Pairing key exchange remote public data is [%s]", Bytes.bytesToHex(remotePublicData))
        checkDataLength(data = remotePublicData, dataLabel = "remote public")

        val remoteKey = java.math.BigInteger(1, remotePublicData)

        val watch = Stopwatch.createStarted()

        mSessionKey = remoteKey.modPow(mSecretData, mCommonModulus)

        Timber.i("Computing session key took [%dms].", watch.elapsed(TimeUnit.MILLISECONDS))
    }

    val publicData: ByteArray get() {
        Preconditions.checkState(mPublicData != null, "Public data has not been computed yet, did you call computePublicData?")

        return extractKeyFromBigInteger(mPublicData)
    }

    fun getSecretData(): ByteArray {
        Preconditions.checkState(mSecretData != null, "Secret key has not been computed yet, did you call computePublicData?")

        return extractKeyFromBigInteger(mSecretData)
    }

    /**
     * Gets the derivative key
     *
     * @return the session key derived from the [computeSessionKey]
     */
    val sessionKey: ByteArray get() {
        Preconditions.checkState(mSessionKey != null, "Session key has not been computed yet, did you call computeSessionKey?")

        return extractKeyFromBigInteger(mSessionKey)
    }

    private fun extractKeyFromBigInteger(key: java.math.BigInteger?): ByteArray {
        val keyBytes = key!!.toByteArray()

        if (keyBytes.size == DATA_LENGTH_IN_BYTES)
        // the key has the perfect length so we return it right away
        {
            return keyBytes
        }

        if (keyBytes.size > DATA_LENGTH_IN_BYTES) {
            // the key has at least one byte too much, so we remove the first one to have a big integer that fits in data length in bytes
            return Arrays.copyOfRange(keyBytes, 1, DATA_LENGTH_IN_BYTES + 1)
        }

        // the key is too short, we must add a padding to it
        val paddedKey = ByteArray(DATA_LENGTH_IN_BYTES)

        val keyLength = keyBytes.size

        for (counter in 0 until keyLength) {
            paddedKey[DATA_LENGTH_IN_BYTES - keyLength + counter] = keyBytes[counter]
        }

        return paddedKey
    }

    @VisibleForTesting
    protected fun generateSecretData(): java.math.BigInteger {
        val secretData = generateSecureRandom(keyLengthInBytes = DATA_LENGTH_IN_BYTES)

        clearTopTwoMostSignificantBits(data = secretData)

        return java.math.BigInteger(1, secretData)
    }

    @VisibleForTesting
    fun clearTopTwoMostSignificantBits(data: ByteArray?) {
        if (data == null) {
            return
        }

        data[0] = Bytes.unsetBit(data[0], 7)
        data[0] = Bytes.unsetBit(data[0], 6)
    }

    private fun generateSecureRandom(keyLengthInBytes: Int): ByteArray {
        val random = java.security.SecureRandom()
        val secureRandom = ByteArray(keyLengthInBytes)

        random.nextBytes(secureRandom)

        return secureRandom
    }

    protected fun checkDataLength(data: ByteArray, dataLabel: String) {
        Preconditions.checkNotNull(data, "The %s must be set.", dataLabel)
        Preconditions.checkArgument(
            data.size == DATA_LENGTH_IN_BYTES,
            "Expecting data %s to have [%s bytes (%s bits)] but got [%s byte(s)].",
            dataLabel,
            DATA_LENGTH_IN_BYTES,
            DATA_LENGTH_IN_BITS,
            data.size
        )
    }

    companion object {
        private const val DATA_LENGTH_IN_BYTES = 16
        private const val DATA_LENGTH_IN_BITS = DATA_LENGTH_IN_BYTES * 8
    }
}
