package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.pairTo.Bytes
import kotlin.experimental.xor
import timber.log.Timber

internal object ChallengeResponse {
    private const val RESPONSE_LENGTH_IN_BYTES = 14
    private const val MESSAGE_LENGTH_IN_BYTES = 8
    private const val PHONE_ID_LENGTH_IN_BYTES = 6

    /**
     * Build response to a given challenge as follows:
     *
     * C =[C1]
     *
     * P = C1 + 8 zero bytes
     *
     * E = AES(P)
     *
     * F = 8 first bytes of E XOR 8 last bytes of E
     *
     * R = F + phone id
     *
     * From the above steps:
     *  - C stands for the challenge (received)
     *  - C1 stands for the first 8 bytes of the challenge (received)
     *  - P stands for the clear text challenge response
     *  - E stands for encrypted P (16 bytes encrypted in AES using session key)
     *  - F stands for folded encrypted clear text
     *  - R stands for final response
     *
     * @param phoneId is used to build response
     * @param challenge is a message from the control unit to solve. Its first 8 bytes are used.
     * @param sessionKey is the encryption key known by the phone and the control unit
     * @return a response to the control unit challenge
     */
    fun build(
        phoneId: PhoneId, challenge: ByteArray,
        sessionKey: ByteArray
    ): ByteArray {
        Timber.d("Building challenge response for phone id [%s] from challenge [%s].",
            Bytes.bytesToHex(phoneId.value),
            Bytes.bytesToHex(challenge)
        )

        val message = computeMessage(challenge)
        val encryptedMessage =AesEncrypter().encrypt(message, sessionKey)
        val foldedEncryptedMessage = foldEncryptedMessage(encryptedMessage)

        Timber.d("Encrypted message is [%s] and folded encrypted message is [%s].",
            Bytes.bytesToHex(encryptedMessage),
            Bytes.bytesToHex(foldedEncryptedMessage)
        )

        return computeResponse(phoneId, foldedEncryptedMessage)
    }

    fun build(
        phoneId: PhoneId, challenge: ByteArray,
        sessionKey: SessionKeyProvider
    ): ByteArray {
        Timber.d("Building challenge response for phone id [%s] from challenge [%s].",
            Bytes.bytesToHex(phoneId.value),
            Bytes.bytesToHex(challenge)
        )

        val message = computeMessage(challenge)
        val encryptedMessage =AesEncrypter().encrypt(message, sessionKey)
        val foldedEncryptedMessage = foldEncryptedMessage(encryptedMessage)

        Timber.d("Encrypted message is [%s] and folded encrypted message is [%s].",
            Bytes.bytesToHex(encryptedMessage),
            Bytes.bytesToHex(foldedEncryptedMessage)
        )

        return computeResponse(phoneId, foldedEncryptedMessage)
    }

    private fun computeMessage(challenge: ByteArray): ByteArray {
        val message = ByteArray(16)
        System.arraycopy(challenge, 0, message, 0, MESSAGE_LENGTH_IN_BYTES)
        return message
    }

    private fun foldEncryptedMessage(encryptedMessage: ByteArray): ByteArray {
        val folded = ByteArray(MESSAGE_LENGTH_IN_BYTES)

        for (i in 0 until MESSAGE_LENGTH_IN_BYTES) {
            folded[i] = encryptedMessage[i].xor(encryptedMessage[i + 8])
        }

        return folded
    }

    private fun computeResponse(
        phoneId: PhoneId,
        foldedEncryptedMessage: ByteArray
    ): ByteArray {
        val response = ByteArray(RESPONSE_LENGTH_IN_BYTES)
        val phoneIdStartIndex = foldedEncryptedMessage.size

        System.arraycopy(foldedEncryptedMessage, 0, response, 0, foldedEncryptedMessage.size)
        System.arraycopy(phoneId.value, 0, response, phoneIdStartIndex, phoneId.value.size)

        return response
    }
}
