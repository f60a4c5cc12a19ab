/*
 * Pairs a current and a factory SensorReportMode, with value equality over both fields.
 */
package com.ixsafen.voxxware.ble.sensor

import com.google.common.base.Objects
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode

class SensorSetReportModeResponse(val reportMode: SensorReportMode, val factoryReportMode: SensorReportMode) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so only another SensorSetReportModeResponse can be equal.
        if (other?.javaClass != javaClass) return false

        other as SensorSetReportModeResponse

        if (!Objects.equal(reportMode, other.reportMode)) return false
        if (!Objects.equal(factoryReportMode, other.factoryReportMode)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances share a hash code.
        return Objects.hashCode(reportMode, factoryReportMode)
    }
}
