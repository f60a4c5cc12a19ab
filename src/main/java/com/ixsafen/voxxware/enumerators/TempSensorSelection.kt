/*
 * Enumerates temperature sensor choices, each tagged with a byte id, and converts a received byte
 * back to its choice.
 */
package com.ixsafen.voxxware.enumerators

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
enum class TempSensorSelection @ParcelConstructor constructor(@ParcelProperty("id") val id: Byte) {

    NONE(0),
    TWOWIRE(1),
    SHOCK(2);

    companion object {

        /**
         * Any byte other than 0, 1 or 2 yields null.
         */
        fun fromId(value: Byte): TempSensorSelection? = when (value) {
            NONE.id -> NONE
            TWOWIRE.id -> TWOWIRE
            SHOCK.id -> SHOCK
            else -> null
        }


    }

}
