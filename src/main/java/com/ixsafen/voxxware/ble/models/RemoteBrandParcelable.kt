/*
 * Wraps a RemoteBrand so it can cross Android Parcel boundaries, with fields read and written by
 * reflection through InjectionUtil. write and read share an IdentityCollection. The first time an
 * instance is seen, its key and its fields go into the parcel; later times, only its key. read
 * rebuilds each instance from those keys. The image URI is not written to the parcel.
 */
package com.ixsafen.voxxware.ble.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `RemoteBrand$$Parcelable`(private val remoteBrand: RemoteBrand?) : Parcelable, ParcelWrapper<RemoteBrand> {

    override fun getParcel(): RemoteBrand? {
        return remoteBrand
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per call means duplicates are detected only within this one
        // write.
        Companion.write(remoteBrand, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun write(remoteBrand: RemoteBrand?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(remoteBrand)
            // getKey returns -1 for an unseen instance. Any other value means this object was
            // already written in the same pass.
            if (identity != -1) {
                // Already written once: only its identity key is stored.
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(remoteBrand))

                // The order imageFilename, name, productLineId must match the setField order in
                // read, since a Parcel carries no field names.
                parcel.writeString(InjectionUtil.getField(String::class.java, RemoteBrand::class.java, remoteBrand, "imageFilename"))
                parcel.writeString(InjectionUtil.getField(String::class.java, RemoteBrand::class.java, remoteBrand, "name"))
                parcel.writeInt(InjectionUtil.getField(Int::class.java, RemoteBrand::class.java, remoteBrand, "productLineId"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): RemoteBrand {
            val identity = parcel.readInt()
            val entity: RemoteBrand
            if (identityMap.containsKey(identity)) {
                // A reserved key marks an instance that is still being built, so reaching it again
                // means a reference cycle that cannot be resolved.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return identityMap.get(identity) as RemoteBrand
            } else {
                // Reserving first marks the new brand as under construction while its fields are
                // read. Afterwards it is stored under the key read from the parcel, so later
                // occurrences of that key return this same object.
                val reservation = identityMap.reserve()
                entity = RemoteBrand()
                identityMap.put(reservation, entity)
                InjectionUtil.setField(RemoteBrand::class.java, entity, "imageFilename", parcel.readString())
                InjectionUtil.setField(RemoteBrand::class.java, entity, "name", parcel.readString())
                InjectionUtil.setField(RemoteBrand::class.java, entity, "productLineId", parcel.readInt())
                identityMap.put(identity, entity)
                return entity
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`RemoteBrand$$Parcelable`> = object : Parcelable.Creator<`RemoteBrand$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `RemoteBrand$$Parcelable` {
                return `RemoteBrand$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`RemoteBrand$$Parcelable`?> {
                return arrayOfNulls<`RemoteBrand$$Parcelable`>(size)
            }
        }
    }
}
