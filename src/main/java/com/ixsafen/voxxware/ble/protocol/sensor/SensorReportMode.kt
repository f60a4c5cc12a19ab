/*
 * Holds a sensor report mode as one byte with four flags, at bit positions 0 to 3 as passed to
 * Bytes, for normal, warning, alarm and test modes. Builder collects the flags as booleans, and
 * build sets the matching bits on a zero byte before wrapping it with from. builderFrom seeds a
 * builder from an existing mode so flags can be added. serialize and from(String) carry the byte
 * as hex text.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.pairTo.Bytes
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class SensorReportMode {

    var value: Byte = 0x00

    /**
     * This public no-argument constructor is the one marked for parcel reading; other code gets a
     * mode with a chosen value through from or the builder.
     */
    @ParcelConstructor
    constructor() {

    }

    private constructor(value: Byte) {
        this.value = value
    }

    fun isNormalModeSet(): Boolean {
        return Bytes.isBitSet(value, 0x00)
    }

    fun isWarningModeSet(): Boolean {
        return Bytes.isBitSet(value, 0x01)
    }

    fun isAlarmModeSet(): Boolean {
        return Bytes.isBitSet(value, 0x02)
    }

    fun isTestModeSet(): Boolean {
        return Bytes.isBitSet(value, 0x03)
    }

    fun serialize(): String {
        return Bytes.byteToHex(value)
    }

    /**
     * Modes are equal when their whole byte matches, including any bits beyond the four flags.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as SensorReportMode

        return value == that.value
    }

    override fun hashCode(): Int {
        return value.toInt()
    }

    override fun toString(): String {
        return String.format(
            "Normal %b, Warning %b, Alarm %b, Test %b",
            isNormalModeSet(),
            isWarningModeSet(),
            isAlarmModeSet(),
            isTestModeSet()
        )
    }

    class Builder {

        private var mIsNormalModeSet: Boolean = false
        private var mIsWarningModeSet: Boolean = false
        private var mIsAlarmModeSet: Boolean = false
        private var mIsTestModeSet: Boolean = false

        constructor()

        /**
         * Only the four flags are copied, so any other bits of the source value are dropped when
         * build runs.
         */
        constructor(reportMode: SensorReportMode) {
            mIsNormalModeSet = reportMode.isNormalModeSet()
            mIsWarningModeSet = reportMode.isWarningModeSet()
            mIsAlarmModeSet = reportMode.isAlarmModeSet()
            mIsTestModeSet = reportMode.isTestModeSet()
        }

        fun setAll(): Builder {
            mIsNormalModeSet = true
            mIsWarningModeSet = true
            mIsAlarmModeSet = true
            mIsTestModeSet = true

            return this
        }


        fun setNormalMode(): Builder {
            mIsNormalModeSet = true

            return this
        }

        fun setWarningMode(): Builder {
            mIsWarningModeSet = true

            return this
        }

        fun setAlarmMode(): Builder {
            mIsAlarmModeSet = true

            return this
        }

        fun setTestMode(): Builder {
            mIsTestModeSet = true

            return this
        }

        /**
         * Flags that were never set stay clear, so builder().build() gives value 0, and setAll()
         * gives a byte with all four flag bits set.
         */
        fun build(): SensorReportMode {
            var byte: Byte = 0x00

            if (mIsNormalModeSet) {
                byte = Bytes.setBit(byte, 0x00)
            }

            if (mIsWarningModeSet) {
                byte = Bytes.setBit(byte, 0x01)
            }

            if (mIsAlarmModeSet) {
                byte = Bytes.setBit(byte, 0x02)
            }

            if (mIsTestModeSet) {
                byte = Bytes.setBit(byte, 0x03)
            }

            return from(byte)
        }
    }

    companion object {

        fun builder(): Builder {
            return Builder()
        }

        fun builderFrom(reportMode: SensorReportMode): Builder {
            return Builder(reportMode)
        }

        /**
         * Only the first decoded byte is used and any further bytes are ignored.
         */
        fun from(data: String): SensorReportMode {
            val dataBytes = Bytes.hexToBytes(Preconditions.checkNotNull(data, "Payload data must be set."))
            return from(dataBytes[0x00])
        }

        fun from(data: Byte): SensorReportMode {
            return SensorReportMode(data)
        }
    }
}
