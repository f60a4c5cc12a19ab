/*
 * Lists the transmission kinds, each with a byte id, and converts a byte back to its kind.
 */
package com.ixsafen.voxxware.enumerators

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
enum class VehicleTransmission @ParcelConstructor constructor(@ParcelProperty("id") val id: Byte) {

    /**
     * The vehicle's transmission is automatic.
     */
    AUTOMATIC(0),

    /**
     * The vehicle's transmission is manual.
     */
    MANUAL(1);

    companion object {

        /**
         * Only 0 and 1 map to a constant; any other byte, such as 2, returns null.
         */
        fun fromId(value: Byte): VehicleTransmission? = when (value) {
            AUTOMATIC.id -> AUTOMATIC
            MANUAL.id -> MANUAL
            else -> null
        }
    }
}
