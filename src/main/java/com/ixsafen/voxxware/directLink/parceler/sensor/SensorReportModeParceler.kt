/*
 * Converts a SensorReportMode for Parceler by storing its single byte value and restoring it with
 * SensorReportMode.from, so each side handles exactly one byte.
 */
package com.ixsafen.voxxware.directLink.parceler.sensor

import android.os.Parcel
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode
import org.parceler.ParcelConverter

class SensorReportModeParceler : ParcelConverter<SensorReportMode> {
    override fun toParcel(input: SensorReportMode, parcel: Parcel) {
        parcel.writeByte(input.value)
    }

    override fun fromParcel(parcel: Parcel): SensorReportMode {
        return SensorReportMode.from(parcel.readByte())
    }
}
