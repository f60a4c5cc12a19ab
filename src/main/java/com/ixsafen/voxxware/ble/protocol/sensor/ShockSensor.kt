/*
 * Holds a peripheral with its list of sensor channels, plus the value range and channel ids that
 * sensor values are checked against. The no-argument constructor leaves both fields null so the
 * parcel reader can fill them. The other constructor requires a peripheral and copies the channel
 * list.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.base.Preconditions
import com.google.common.collect.Lists
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class ShockSensor {
    var peripheral: Peripheral? = null
    var channels: List<SensorChannel>? = null

    @ParcelConstructor
    constructor()

    constructor(peripheral: Peripheral, channels: List<SensorChannel>?) {
        this.peripheral = Preconditions.checkNotNull(peripheral, "Peripheral must be set.")
        // Makes a new ArrayList, so later changes to the caller's list do not reach this object,
        // and a null list becomes empty.
        this.channels = Lists.newArrayList<SensorChannel>(nullToEmptyList(channels))
    }

    private fun nullToEmptyList(channels: List<SensorChannel>?): List<SensorChannel> {
        return channels ?: emptyList()
    }

    companion object {
        const val MIN_VALUE = 0
        const val MAX_VALUE = 15
        const val TILT_CHANNEL_ID = 2
        const val SHOCK_CHANNEL_ID = 1
        const val SERIAL_NAME = "DEI-NGSS"

        fun checkValue(tag: String, value: Int): Int {
            // Throws IllegalArgumentException outside 0..15: 15 passes and 16 fails. Otherwise the
            // value is returned unchanged.
            Preconditions.checkArgument(value in 0..MAX_VALUE, "Value for [%s] must be between [%s] and [%s] inclusively.", tag, MIN_VALUE, MAX_VALUE)
            return value!!
        }
    }
}
