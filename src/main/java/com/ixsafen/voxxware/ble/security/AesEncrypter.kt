/*
 * Encrypts byte arrays with AES in ECB mode without padding, taking the key either as a byte array
 * or from a SessionKeyProvider. Both encrypt overloads get a cipher from getCipher, log the
 * message in hex with a masked key, encrypt in one doFinal call and erase the key in finally.
 * Cipher lookup and encryption failures are rethrown as UnsupportedOperationException.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.pairTo.Bytes
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

/**
 * Used to encrypt message with the given key using AES algorithm
 */
internal class AesEncrypter {
    /**
     * Method encrypt message using AES algorithm
     * with the given key
     *
     * @param message to be encrypted
     * @param sessionKeyGen to be used for message encryption
     * @return encrypted message
     */

    fun encrypt(message: ByteArray?, sessionKeyGen: ByteArray): ByteArray {
        // stays null when the cipher can't be created, so nothing is erased then
        var key: ByteArray? = null
        try {

            val cipher = getCipher()
            // Encrypting with this copy lets the finally block erase it without touching the
            // caller's sessionKeyGen array.
            key = sessionKeyGen.copyOf()
            // message!! throws NullPointerException for a null message; that exception is not
            // caught here, so it propagates, though finally still erases the key.
            Timber.i(
                "Encrypting message [%s] using session key [%s]",
                Bytes.bytesToHex(message!!),
                SessionKey.mask(key)
            )

            // With NoPadding the message must be a whole number of 16-byte blocks and the key a
            // valid AES length; for example, a 16-byte message gives 16 encrypted bytes.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM_FAMILY))
            return cipher.doFinal(message)
        } catch (e: InvalidKeyException) {
            // Bad key lengths and messages that are not a multiple of 16 bytes both surface as
            // UnsupportedOperationException.
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: BadPaddingException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: IllegalBlockSizeException) {
            throwAlgorithmShouldBeSupportedException(e)
        } finally {
            SessionKey.erase(key)
        }

        // Needed because throwAlgorithmShouldBeSupportedException is declared to return Unit, not
        // Nothing, so Kotlin requires a return or throw here; the call above always throws first.
        throw IllegalStateException("Impossible to reach, all code paths returning or throwing above.")
    }

    /**
     * Same steps as the byte-array overload, but the array returned by the provider is used
     * directly, so that array is the one erased in finally.
     */
    fun encrypt(message: ByteArray?, sessionKeyGen: SessionKeyProvider): ByteArray {
        var key: ByteArray? = null
        try {

            val cipher = getCipher()
            key = sessionKeyGen.getSessionKey()
            Timber.i(
                "Encrypting message [%s] using session key [%s]",
                Bytes.bytesToHex(message!!),
                SessionKey.mask(key)
            )

            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM_FAMILY))
            return cipher.doFinal(message)
        } catch (e: InvalidKeyException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: BadPaddingException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: IllegalBlockSizeException) {
            throwAlgorithmShouldBeSupportedException(e)
        } finally {
            SessionKey.erase(key)
        }

        throw IllegalStateException("Impossible to reach, all code paths returning or throwing above.")
    }

    /**
     * Creates a new Cipher on every call; lookup failures are wrapped the same way as encryption
     * failures.
     */
    private fun getCipher(): Cipher {
        try {
            return Cipher.getInstance(algorithmSpecification)
        } catch (e: NoSuchAlgorithmException) {
            throwAlgorithmShouldBeSupportedException(e)
        } catch (e: NoSuchPaddingException) {
            throwAlgorithmShouldBeSupportedException(e)
        }

        throw IllegalStateException("Impossible to reach, all code paths returning or throwing above.")
    }

    /**
     * Rebuilt by String.format at each access; it gives the same text as ALGORITHM_SPECIFICATION,
     * which only the error message uses.
     */
    private val algorithmSpecification: String
        get() = String.format(
            "%s/%s/%s",
            ALGORITHM_FAMILY,
            ALGORITHM_MODE,
            ALGORITHM_PADDING
        )

    private fun throwAlgorithmShouldBeSupportedException(cause: Throwable) {
        throw UnsupportedOperationException(
            String.format(
                "Unsupported AES encryption specification. This should not happen as algorithm specification [%s] should be supported on the platform.",
                ALGORITHM_SPECIFICATION
            ), cause
        )
    }

    companion object {
        private const val ALGORITHM_FAMILY = "AES"
        private const val ALGORITHM_MODE = "ECB"
        private const val ALGORITHM_PADDING = "NoPadding"
        private const val ALGORITHM_SPECIFICATION = "$ALGORITHM_FAMILY/$ALGORITHM_MODE/$ALGORITHM_PADDING"
    }
}
