package com.ixsafen.voxxware.ble.security

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes

/**
 * PhoneId represents a unique phone id used by a phone to be identified on a control unit.
 */
class PhoneId

/**
 * Creates an instance of [PhoneId] out of the given ID.
 *
 * @param value the id value of the phone
 * @throws IllegalArgumentException if the array is not of the length expected.
 */
private constructor(value: ByteArray) {
    val value: ByteArray = checkId(value)

    /**
     * Gets the phone id value as a hexadecimal string
     */

    val valueAsString: String
        get() = Bytes.bytesToHex(value)

    private fun checkId(value: ByteArray): ByteArray {
        Preconditions.checkNotNull(value, "The id value must be set.")

        Preconditions.checkArgument(
            value.size == ID_LENGTH_IN_BYTES, "Expecting id to have [%s bytes] but got [%s byte(s)].",
            ID_LENGTH_IN_BYTES, value.size
        )

        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val phoneId = other as PhoneId?
        return java.util.Arrays.equals(value, phoneId!!.value)
    }

    override fun hashCode(): Int {
        return java.util.Arrays.hashCode(value)
    }

    override fun toString(): String {
        return valueAsString
    }

    companion object {
        private const val ID_LENGTH_IN_BYTES = 6

        /**
         * Generate a random valid phone id.
         *
         * @return a unique random valid phone id
         */
        fun random(): PhoneId {
            val value = ByteArray(ID_LENGTH_IN_BYTES)

            java.security.SecureRandom().nextBytes(value)

            return PhoneId(value)
        }

        /**
         * Creates a new phone id from the byte array given
         *
         * @param value the raw value
         * @return an instance of PhoneId
         */
        fun from(value: ByteArray): PhoneId {
            return PhoneId(value)
        }

        /**
         * Creates a new phone id from the string given
         *
         * @param value the raw value
         * @return an instance of PhoneId
         */
        fun from(value: String?): PhoneId {
            return PhoneId(Bytes.hexToBytes(value!!))
        }
    }
}
