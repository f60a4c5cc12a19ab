/*
 * Wraps a VIN string as a Serializable value that Parceler can parcel through the property "value"
 * or build with the of factory. toString returns the raw string.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import java.io.Serializable
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelFactory
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
class VehicleVin @ParcelConstructor constructor(var mValue: String) : Serializable {

    @ParcelProperty("value")
    fun value(): String = mValue

    override fun toString(): String {
        return mValue
    }

    companion object {

        @ParcelFactory
        fun of(value: String): VehicleVin = VehicleVin(value)
    }
}
