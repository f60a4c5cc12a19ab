/*
 * Parcels a VehicleVin with identity tracking, so repeated references to one instance within a
 * parcel become a single key and are restored as one shared object. write emits a key, followed by
 * the VIN string only on first sight. read resolves a known key to the existing object, or else
 * reserves a slot, reads the string and registers the result. Each top-level writeToParcel or
 * createFromParcel call uses its own new IdentityCollection.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VehicleVin$$Parcelable`(private val vehicleVin: VehicleVin) : Parcelable, ParcelWrapper<VehicleVin> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(vehicleVin, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): VehicleVin {
        return vehicleVin
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<`VehicleVin$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `VehicleVin$$Parcelable` {
            return `VehicleVin$$Parcelable`(read(parcel, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<`VehicleVin$$Parcelable`?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun write(vehicleVin: VehicleVin, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 marks an instance not yet seen in this collection. A known key is written by
            // itself, and readers must not expect a string after it.
            val key = identityMap.getKey(vehicleVin)
            if (key != -1) {
                parcel.writeInt(key)
                return
            } else {
                parcel.writeInt(identityMap.put(vehicleVin))
            }

            parcel.writeString(vehicleVin.mValue)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VehicleVin {
            val cycleKey = parcel.readInt()
            val vin: VehicleVin?

            if (identityMap.containsKey(cycleKey)) {
                // A reserved but unfilled key means the parcel points back into an object still
                // under construction, so no instance can be returned.
                if (identityMap.isReserved(cycleKey))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                vin = identityMap.get(cycleKey)
                return vin as VehicleVin
            }

            // Reserving first lets isReserved detect a self-reference while the string is being
            // read.
            val cerealizationVin = identityMap.reserve()

            val value = parcel.readString()

            // readString can return null, and the non-null assertion then throws, since VehicleVin
            // requires a non-null value.
            vin = VehicleVin(value!!)
            identityMap.put(cerealizationVin, vin)
            // Mapping cycleKey to the new instance lets later back-references in the same parcel
            // resolve to it.
            identityMap.put(cycleKey, vin)

            return vin
        }
    }
}
