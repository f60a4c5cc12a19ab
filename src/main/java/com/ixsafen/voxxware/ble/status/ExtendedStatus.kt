/*
 * Wraps a three-byte extended status payload and answers each query by testing one bit of a
 * private copy. The companion from() methods are the only way to build one. The hex-string form
 * converts the text and passes it to the byte form, which logs and returns null for any length
 * other than 3. The engine results combine bit 6 of byte 0 with bit 2 of byte 2. Battery voltage
 * and the DTC-available flag are side values that callers set after parsing, and they are not
 * taken from the bytes.
 */
package com.ixsafen.voxxware.ble.status

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes
import timber.log.Timber
import java.util.Arrays

class ExtendedStatus private constructor(data: ByteArray) : DeviceStatus {
    /**
     * Copied so that later changes to the caller's array cannot alter this status; equals,
     * hashCode and serialize read only this copy.
     */
    private val mData: ByteArray = data.clone()
    /**
     * Set from outside through setDtcCodeIsAvailable and kept apart from the byte 2 bit 0 flag
     * that isDtcCodePresent reads.
     */
    private var hasDtcCode: Boolean = false
    /**
     * Float.MIN_VALUE, the smallest positive float, marks the value as unset for
     * isBatteryVoltageValid, so a reading exactly equal to it would count as invalid.
     */
    var batteryVoltage = Float.MIN_VALUE

    fun isLocked(): Boolean {
        return Bytes.isBitSet(mData[0], 0)
    }

    fun isArmed(): Boolean {
        return Bytes.isBitSet(mData[0], 1)
    }

    fun isIgnitionOn(): Boolean {
        return Bytes.isBitSet(mData[0], 2)
    }

    fun isParkingLightOn(): Boolean {
        return Bytes.isBitSet(mData[0], 3)
    }

    fun isSirenOn(): Boolean {
        return Bytes.isBitSet(mData[0], 4)
    }

    fun isValetModeActivated(): Boolean {
        return Bytes.isBitSet(mData[0], 5)
    }

    fun isRemoteStarterRunning(): Boolean {
        return Bytes.isBitSet(mData[0], 6)
    }

    fun isPagingOrCarFindOrPanicOn(): Boolean {
        return Bytes.isBitSet(mData[0], 7)
    }

    fun isDoorTriggerOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 0)
    }

    fun isTrunkTriggerOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 1)
    }

    fun isHoodTriggerOpen(): Boolean {
        return Bytes.isBitSet(mData[1], 2)
    }

    fun isWarnAwayTriggered(): Boolean {
        return Bytes.isBitSet(mData[1], 3)
    }

    fun isShockSensorTriggered(): Boolean {
        return Bytes.isBitSet(mData[1], 4)
    }

    fun isReadyModeOn(): Boolean {
        return Bytes.isBitSet(mData[1], 5)
    }

    fun isReservedForFuture1Set(): Boolean {
        return Bytes.isBitSet(mData[1], 6)
    }

    fun isReservedForFuture2Set(): Boolean {
        return Bytes.isBitSet(mData[1], 7)
    }

    fun isDtcCodePresent(): Boolean {
        return Bytes.isBitSet(mData[2], 0)
    }

    fun isAlertConditionPresent(): Boolean {
        return Bytes.isBitSet(mData[2], 1)
    }

    fun hasEngineStateChanged(): Boolean {
        return Bytes.isBitSet(mData[2], 2)
    }

    fun hasPanicStateChanged(): Boolean {
        return Bytes.isBitSet(mData[2], 3)
    }

    fun isRemoteStarterArmed(): Boolean {
        return Bytes.isBitSet(mData[2], 4)
    }

    fun isRemoteStarterAlarmTriggered(): Boolean {
        return Bytes.isBitSet(mData[2], 5)
    }

    fun isRemoteStarterPanicOn(): Boolean {
        return Bytes.isBitSet(mData[2], 6)
    }

    fun hasSupportStateChanged(): Boolean {
        return Bytes.isBitSet(mData[2], 7)
    }

    /**
     * The result comes from running (byte 0 bit 6) and changed (byte 2 bit 2), and for any payload
     * exactly one of the four hasEngine methods is true; for example, running true with changed
     * false gives stop failed.
     */
    fun hasEngineStarted(): Boolean {
        return isRemoteStarterRunning() && hasEngineStateChanged()
    }

    fun hasEngineStartFailed(): Boolean {
        return !isRemoteStarterRunning() && !hasEngineStateChanged()
    }

    fun hasEngineStopped(): Boolean {
        return !isRemoteStarterRunning() && hasEngineStateChanged()
    }

    fun hasEngineStopFailed(): Boolean {
        return isRemoteStarterRunning() && !hasEngineStateChanged()
    }


    fun serialize(): String {
        return Bytes.bytesToHex(mData)
    }


    /**
     * Only the bytes are compared, here and in hashCode, so two statuses with different battery
     * voltage or DTC-available values are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false
        val status = other as ExtendedStatus
        return Arrays.equals(mData, status.mData)
    }


    override fun hashCode(): Int {
        return Arrays.hashCode(mData)
    }

    /**
     * Panic On uses isPanicOn, so it is true when either of the two panic bits is set.
     */
    override fun toString(): String {
        return java.lang.String.format(
            "Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, Engine State Changed: %b",
            isArmed(),
            isLocked(),
            isRemoteStarterRunning(),
            isTrunkTriggerOpen(),
            isPanicOn(),
            hasEngineStateChanged()
        )
    }

    fun isPanicOn(): Boolean {
        return isPagingOrCarFindOrPanicOn() || isRemoteStarterPanicOn()
    }

    fun isBatteryVoltageValid(): Boolean {
        return !(batteryVoltage == Float.MIN_VALUE)
    }

    fun hasDtcCode(): Boolean {
        return hasDtcCode
    }

    fun setDtcCodeIsAvailable(hasDtcCode: Boolean) {
        this.hasDtcCode = hasDtcCode
    }

    companion object {
        /**
         * Logs the raw text, converts it with Bytes.hexToBytes and then applies the same length
         * check as the byte form.
         */
        fun from(data: String): ExtendedStatus? {
            Timber.d("Process Ext Status got $data")
            val bytes = Bytes.hexToBytes(Preconditions.checkNotNull(data, "Payload data must be set."))
            return from(bytes)
        }

        /**
         * A wrong length does not throw: the method logs a new IllegalArgumentException through
         * Timber and returns null, so callers must handle null.
         */
        fun from(data: ByteArray): ExtendedStatus? {
            Timber.d("Process Ext Status got ${data.size}")
            Preconditions.checkNotNull(data, "Payload data must be set.")
            if (data.size != 3) {
                Timber.e(
                    java.lang.IllegalArgumentException(),
                    "Payload data length should equal 3, got [%s].", data.size
                )
                return null
            }
            return ExtendedStatus(data)
        }
    }


}
