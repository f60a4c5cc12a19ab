/*
 * Parcels a VehicleMakeId while tracking object identity, so an instance written twice into one
 * parcel is stored once and comes back as one shared object. write emits an identity key, followed
 * by the int id only on the first sighting. read consumes that key and returns the object already
 * built for it, or else reads the id and registers a new object. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection, so this sharing lasts only for one
 * top-level call.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VehicleMakeId$$Parcelable`(private val vehicleMakeId: VehicleMakeId) : Parcelable, ParcelWrapper<VehicleMakeId> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(vehicleMakeId, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): VehicleMakeId {
        return vehicleMakeId
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<`VehicleMakeId$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `VehicleMakeId$$Parcelable` {
            return `VehicleMakeId$$Parcelable`(read(parcel, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<`VehicleMakeId$$Parcelable`?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun write(vehicleMake: VehicleMakeId, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key of -1 means this instance has not been written into this collection yet. Any
            // other key is written alone as a back-reference, with no payload after it.
            val key = identityMap.getKey(vehicleMake)
            if (key != -1) {
                parcel.writeInt(key)
                return
            } else {
                parcel.writeInt(identityMap.put(vehicleMake))
            }

            parcel.writeInt(vehicleMake.mId)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VehicleMakeId {
            val cycleKey = parcel.readInt()
            val id: VehicleMakeId?

            if (identityMap.containsKey(cycleKey)) {
                // A reserved key has a slot but no object yet. Reaching it means the parcel refers
                // back to an object that is still being read.
                if (identityMap.isReserved(cycleKey))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                id = identityMap.get(cycleKey)
                return id as VehicleMakeId
            }

            // The slot is reserved before the payload is read, so a nested reference to this
            // object during the read is caught by the isReserved check.
            val cerealizationId = identityMap.reserve()

            val vehicleMakeId = parcel.readInt()

            id = VehicleMakeId(vehicleMakeId)
            identityMap.put(cerealizationId, id)
            // Registering under cycleKey lets later back-references in the same parcel resolve to
            // this instance.
            identityMap.put(cycleKey, id)

            return id
        }
    }
}
