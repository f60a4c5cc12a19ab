/*
 * Wraps a 4-byte status payload as read-only flags, each boolean property testing one bit of byte
 * 0, 1 or 2 through Bytes.isBitSet; byte 3 is read only by serialize, equals and hashCode.
 * Instances come only from the companion from functions. The hex-string overload decodes and
 * delegates to the byte-array overload, which checks the length. The constructor stores a copy of
 * the array, so later writes to the caller's array do not change the status.
 */
package com.ixsafen.voxxware.ble.status

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes
import timber.log.Timber

class TwoWayStatus private constructor(data: ByteArray) {

    private val mData = data.copyOf()

    /**
     * Each flag names its byte and bit index, so a change to the payload layout means editing
     * these indexes, not the parsing.
     */
    val isArmed: Boolean
        get() = Bytes.isBitSet(mData[0], 1)

    val isLocked: Boolean
        get() = Bytes.isBitSet(mData[0], 0)

    val isIgnitionOn: Boolean
        get() = Bytes.isBitSet(mData[0], 2)

    val isParkingLightOn: Boolean
        get() = Bytes.isBitSet(mData[0], 3)

    val isSirenOn: Boolean
        get() = Bytes.isBitSet(mData[0], 4)

    val isValetModeActivated: Boolean
        get() = Bytes.isBitSet(mData[0], 5)

    val isStartedSuccessfully: Boolean
        get() = Bytes.isBitSet(mData[0], 6)

    val isDoorTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 0)

    val isTrunkTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 1)

    val isHoodTriggerOpen: Boolean
        get() = Bytes.isBitSet(mData[1], 2)

    val isWarnAwayTriggered: Boolean
        get() = Bytes.isBitSet(mData[1], 3)

    val isShockSensorTriggered: Boolean
        get() = Bytes.isBitSet(mData[1], 4)

    val isTime: Boolean
        get() = Bytes.isBitSet(mData[1], 5)

    val isTemperature: Boolean
        get() = Bytes.isBitSet(mData[1], 6)

    val isTemperatureFahrenheit: Boolean
        get() = Bytes.isBitSet(mData[1], 7)

    val isReadyModeOn: Boolean
        get() = Bytes.isBitSet(mData[2], 0)

    /**
     * Reads the same bit as isPagingOrCarFindOrPanicOn (byte 0, bit 7), so it is also true when
     * that bit reports paging or car find.
     */
    val isPanicOn: Boolean
        get() = isPagingOrCarFindOrPanicOn

    val isPagingOrCarFindOrPanicOn: Boolean
        get() = Bytes.isBitSet(mData[0], 7)


    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }

    /**
     * Compares the byte contents rather than array identity, so two statuses built from equal
     * payloads are equal and, through contentHashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as TwoWayStatus
        return mData.contentEquals(that.mData)
    }

    override fun hashCode(): Int {
        return mData.contentHashCode()
    }

    /**
     * Reports only five of the flags, and the one shown as Running is isStartedSuccessfully.
     */
    override fun toString(): String {
        val fullConfig = String.format(
            "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b",
            this.isArmed,
            this.isLocked,
            this.isStartedSuccessfully,
            this.isTrunkTriggerOpen,
            this.isPanicOn
        )

        return fullConfig
    }

    companion object {

        fun from(data: String): TwoWayStatus? {
            val bytes = Bytes.hexToBytes(
                Preconditions.checkNotNull(
                    data,
                    "Payload data must be set."
                )
            )
            return from(bytes)
        }

        // Returns null when the payload is not exactly 4 bytes long.
        fun from(data: ByteArray): TwoWayStatus? {
            val FUNCTION = "TwoWayStatus-From"
            Timber.d(FUNCTION)
            Preconditions.checkNotNull(data, "Payload data must be set.")
            // For example, a 3-byte payload logs an error with a new exception for its stack trace
            // and returns null instead of throwing.
            if (data.size != 4) {
                Timber.e(
                    IllegalArgumentException(),
                    "Payload data length should equal 4, got [%s].",
                    data.size
                )
                return null
            }
            return TwoWayStatus(data)
        }
    }
}
