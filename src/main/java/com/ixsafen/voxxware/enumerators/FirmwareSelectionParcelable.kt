/*
 * Converts a FirmwareSelection to and from an Android Parcel as a flat run of ints and strings,
 * with booleans stored as 1 or 0. writeToParcel and CREATOR.createFromParcel each start a new
 * IdentityCollection and hand it to the static write and read. Within one pass, an instance
 * already seen is stored or restored by its id alone. read must consume values in exactly the
 * order write produces them.
 */
package com.ixsafen.voxxware.enumerators

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

 /**
  * Wraps an existing FirmwareSelection; getParcel hands back that same instance.
  */
 class `FirmwareSelection$$Parcelable`(private val parcel: FirmwareSelection) : Parcelable, ParcelWrapper<FirmwareSelection> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call means identity tracking spans only this one write.
        write(parcel, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): FirmwareSelection {
        return parcel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`FirmwareSelection$$Parcelable`> = object : Parcelable.Creator<`FirmwareSelection$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `FirmwareSelection$$Parcelable` {
                // Rebuilds the wrapped object through the static read, again with a fresh
                // IdentityCollection.
                return `FirmwareSelection$$Parcelable`(`FirmwareSelection$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`FirmwareSelection$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(parcel: FirmwareSelection, dest: Parcel, flags: Int, identityMap: IdentityCollection) {

            // getKey gives -1 for an instance not yet written. A known instance is written as its
            // id alone, which read resolves back to the object it already built.
            val id = identityMap.getKey(parcel)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // The id from put is the first value read consumes. The eleven values after it
                // follow a fixed order that read mirrors step by step, so adding or moving a field
                // needs the same change in both methods.
                dest.writeInt(identityMap.put(parcel))
                // Booleans go out as 1 or 0; read treats only 1 as true, so any other int becomes
                // false.
                dest.writeInt(if (parcel.isAnalog) 1 else 0)
                dest.writeInt(if (parcel.mHasOEMRemoteFunctionality) 1 else 0)
                dest.writeInt(if (parcel.mSupportsTemperatureSensor) 1 else 0)
                dest.writeInt(if (parcel.isKey2GoCompatible) 1 else 0)
                dest.writeString(parcel.name)
                dest.writeInt(parcel.analogFeaturesVersion)
                dest.writeInt(parcel.id)
                dest.writeInt(if (parcel.mIs3xLockStartCompatible) 1 else 0)
                dest.writeString(parcel.version)
                dest.writeInt(if (parcel.mSupportSecurityOnly) 1 else 0)
                dest.writeInt(parcel.digitalFeaturesVersion)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): FirmwareSelection {
            val id = source.readInt()
            // A known id either returns the instance built earlier or, if its key is still
            // reserved, is treated as an instance loop and throws ParcelerRuntimeException.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(id) as FirmwareSelection
                }
            }


            // The no-argument constructor relies on the defaults of every FirmwareSelection
            // parameter, and the real values are assigned below.
            val res = FirmwareSelection()
            // The empty instance is put into the collection under a reserved key before any field
            // is read.
            val reservedKey = identityMap.reserve()
            identityMap.put(reservedKey, res)

            res.isAnalog = source.readInt() == 1
            res.mHasOEMRemoteFunctionality = source.readInt() == 1
            res.mSupportsTemperatureSensor = source.readInt() == 1
            res.isKey2GoCompatible = source.readInt() == 1
            res.name = source.readString()
            res.analogFeaturesVersion = source.readInt()
            res.id = source.readInt()
            res.mIs3xLockStartCompatible = source.readInt() == 1
            res.version = source.readString()
            res.mSupportSecurityOnly = source.readInt() == 1
            res.digitalFeaturesVersion = source.readInt()

            // Storing the finished object under the stream id lets a later occurrence of that id
            // return this object instead of reading a new one.
            identityMap.put(id, res)

            return res
        }
    }
}
