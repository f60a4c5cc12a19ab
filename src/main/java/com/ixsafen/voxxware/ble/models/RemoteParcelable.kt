/*
 * Lets a Remote cross Android Parcel boundaries by writing and reading its six stored fields
 * through InjectionUtil reflection. As with the brand wrapper, an IdentityCollection maps
 * instances to int keys, so a repeated instance is written as its key alone and read back as the
 * same object. The transient imageUri is not written.
 */
package com.ixsafen.voxxware.ble.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `Remote$$Parcelable`(private val remote: Remote?) : Parcelable, ParcelWrapper<Remote> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a new identity map, so keys are only meaningful within this
        // parcel.
        Companion.write(remote, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): Remote? {
        return remote
    }

    companion object {
        @JvmStatic
        fun write(remote: Remote?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(remote)
            // A key other than -1 means this exact instance was already written, so only that key
            // is emitted.
            if (identity != -1) {
                // Already written once: only its identity key is stored.
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(remote))

                // The write order is imageFilename, valueId, mHasDisplayScreen, mIsActive, name,
                // id. read consumes the parcel in the same sequence, and any reordering in one
                // method without the other would shift every later value.
                parcel.writeString(InjectionUtil.getField(String::class.java, Remote::class.java, remote, "imageFilename"))
                parcel.writeByte(InjectionUtil.getField(Byte::class.java, Remote::class.java, remote, "valueId"))
                // Parcel has no boolean slot here, so true is written as 1 and false as 0. read
                // maps 1 back to true and any other int to false.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Remote::class.java, remote, "mHasDisplayScreen")) 1 else 0)
                parcel.writeInt(InjectionUtil.getField(Int::class.java, Remote::class.java, remote, "mIsActive"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Remote::class.java, remote, "name"))
                parcel.writeInt(InjectionUtil.getField(Int::class.java, Remote::class.java, remote, "id"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Remote {
            val identity = parcel.readInt()
            val entity: Remote
            if (identityMap.containsKey(identity)) {
                // A key that is still reserved belongs to a Remote whose fields are not yet
                // filled, so returning it would expose a half-built object.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return identityMap.get(identity) as Remote
            } else {
                // The empty Remote is registered under a reservation before its fields are read,
                // then re-registered under the parcel's key once complete.
                val reservation = identityMap.reserve()
                entity = Remote()
                identityMap.put(reservation, entity)
                InjectionUtil.setField(Remote::class.java, entity, "imageFilename", parcel.readString())
                // The raw byte is boxed as java.lang.Byte before it is passed to setField.
                InjectionUtil.setField(Remote::class.java, entity, "valueId", java.lang.Byte.valueOf(parcel.readByte()))
                InjectionUtil.setField(Remote::class.java, entity, "mHasDisplayScreen", parcel.readInt() == 1)
                InjectionUtil.setField(Remote::class.java, entity, "mIsActive", parcel.readInt())
                InjectionUtil.setField(Remote::class.java, entity, "name", parcel.readString())
                InjectionUtil.setField(Remote::class.java, entity, "id", parcel.readInt())
                identityMap.put(identity, entity)
                return entity
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Remote$$Parcelable`> = object : Parcelable.Creator<`Remote$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Remote$$Parcelable` {
                // createFromParcel starts with an empty identity map, so only keys written within
                // this one parcel can be resolved.
                return `Remote$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Remote$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
