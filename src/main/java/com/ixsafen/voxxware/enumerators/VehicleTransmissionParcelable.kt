/*
 * Carries a VehicleTransmission through an Android Parcel by writing an identity key and then, on
 * first sight, the constant's name. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write or read, which must consume the parcel in the same
 * order.
 */
package com.ixsafen.voxxware.enumerators

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VehicleTransmission$$Parcelable`(@get:Suppress("unused") private val vehicleTransmission: VehicleTransmission?) : Parcelable, ParcelWrapper<VehicleTransmission?> {
    override fun getParcel(): VehicleTransmission? {
        return vehicleTransmission
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(vehicleTransmission, parcel, flags, IdentityCollection())
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VehicleTransmission$$Parcelable`?> = object : Parcelable.Creator<`VehicleTransmission$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `VehicleTransmission$$Parcelable` {
                return `VehicleTransmission$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`VehicleTransmission$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(vehicleTransmission: VehicleTransmission?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this value has no key yet; a repeat writes only its existing key.
            val id = identityMap.getKey(vehicleTransmission)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(vehicleTransmission))
                // Null writes a null string, which read turns back into null.
                parcel.writeString(vehicleTransmission?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VehicleTransmission? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved key is an instance loop, reported by throwing; any other known key
                // returns the value stored earlier.
                return if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityMap.get(id) as VehicleTransmission?
                // Else, we are referencing an object that has already been deserialized
            }
            val name: String? = parcel.readString()
            val vehicleTransmission: VehicleTransmission? = if (name == null) {
                null
            } else {
                // Throws IllegalArgumentException if the name matches neither AUTOMATIC nor
                // MANUAL.
                VehicleTransmission.valueOf(name)
            }
            // Stored so that a later occurrence of this key resolves without reading another name.
            identityMap.put(id, vehicleTransmission)
            return vehicleTransmission
        }
    }
}
