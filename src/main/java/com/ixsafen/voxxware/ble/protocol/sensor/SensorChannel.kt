/*
 * Describes one sensor channel by its id, name, current value and factory report mode, with
 * equality and hashing tied to id, name and report mode only.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.base.Objects
import com.ixsafen.voxxware.ble.pairTo.Bytes
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class SensorChannel {

    var value: Int = 0
    var id: Byte = 0
    var name: String? = null
    var factoryReportMode: SensorReportMode? = null

    @ParcelConstructor
    constructor() {

    }

    /**
     * value is not set here and stays 0.
     */
    constructor(
        id: Byte,
        name: String?,
        factoryReportMode: SensorReportMode?
    ) {
        this.id = id
        this.name = name
        this.factoryReportMode = factoryReportMode
    }

    /**
     * Requires factoryReportMode to be set, since its value is printed as hex.
     */
    override fun toString(): String {
        return String.format(
            "%s (Id 0x%s, Factory Report Mode 0x%s)",
            name,
            Bytes.byteToHex(id),
            Bytes.byteToHex(factoryReportMode!!.value)
        )
    }

    /**
     * value is left out, so two channels that differ only in their current reading are equal,
     * which keeps equals in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as SensorChannel?

        return id == that!!.id && Objects.equal(name, that.name) && Objects.equal(
            factoryReportMode,
            that.factoryReportMode
        )
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id, name, factoryReportMode)
    }
}
