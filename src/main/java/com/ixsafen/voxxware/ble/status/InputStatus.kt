/*
 * Wraps a two-byte input payload and answers each query by testing one bit of a private copy. Byte
 * 0 reports whether each input is supported, and byte 1, with bits in the same order, reports the
 * input's current state. The companion from() methods are the only way to build one. The hex form
 * converts the text and passes it to the byte form, which throws instead of returning null when
 * the length is wrong.
 */
package com.ixsafen.voxxware.ble.status

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes
import java.util.Arrays

class InputStatus private constructor(data: ByteArray) {
    /**
     * Copied so that the caller's array cannot change this status afterwards.
     */
    private val mData: ByteArray = data.clone()

    fun isDriverDoorSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 0)
    }

    fun isOtherDoorsSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 1)
    }

    fun isTrunkSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 2)
    }

    fun isHoodSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 3)
    }

    fun isPedalBrakeSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 4)
    }

    fun isKeyInKeySwitchSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 5)
    }

    fun isTransmissionSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 6)
    }

    fun isHandbrakeSupported(): Boolean {
        return Bytes.isBitSet(mData[0], 7)
    }

    /**
     * Bit n of byte 1 pairs with bit n of byte 0; for example, bit 0 gives driver door open here
     * and driver door supported in byte 0.
     */
    fun isDriverDoorOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 0)
    }

    fun isADoorOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 1)
    }

    fun isTrunkOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 2)
    }

    fun isHoodOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 3)
    }

    fun isPedalBrakePushed(): Boolean {
        return Bytes.isBitSet(mData[1], 4)
    }

    fun isKeyInKeySwitch(): Boolean {
        return Bytes.isBitSet(mData[1], 5)
    }

    fun isTransmissionInParkOrNeutral(): Boolean {
        return Bytes.isBitSet(mData[1], 6)
    }

    fun isHandbrakeEngaged(): Boolean {
        return Bytes.isBitSet(mData[1], 7)
    }

    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }


    /**
     * Two statuses are equal when their byte arrays match element by element, and hashCode is
     * computed from the same bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false
        val status = other as InputStatus
        return Arrays.equals(mData, status.mData)
    }


    override fun hashCode(): Int {
        return Arrays.hashCode(mData)
    }

    /**
     * Prints only the byte 0 support bits, so the byte 1 states such as open, pushed and engaged
     * do not appear.
     */
    override fun toString(): String {
        return java.lang.String.format(
            "Driver Door %b, Other Doors %b, Trunk %b, Hood %b, PedalBrake On %b, KeyInKeySwitch: %b, " + "Transmission: %b, Handbrake: %b",
            isDriverDoorSupported(),
            isOtherDoorsSupported(),
            isTrunkSupported(),
            isHoodSupported(),
            isPedalBrakeSupported(),
            isKeyInKeySwitchSupported(),
            isTransmissionSupported(),
            isHandbrakeSupported()
        )
    }

    companion object {
        fun from(data: String): InputStatus {
            val bytes = Bytes.hexToBytes(Preconditions.checkNotNull(data, "Payload data must be set."))
            return from(bytes)
        }

        /**
         * Guava checkArgument throws an IllegalArgumentException for any other length, such as a
         * three-byte array, and puts the actual size in place of the %s.
         */
        fun from(data: ByteArray): InputStatus {
            Preconditions.checkNotNull(data, "Payload data must be set.")
            Preconditions.checkArgument(data.size == 2, "Payload data length should equal 2, got [%s].", data.size)
            return InputStatus(data)
        }
    }


}
