/*
 * Wraps an M2MInfoResModel so it can travel in an Android Parcel, writing and reading its two byte
 * arrays through the static write and read pair. Each object goes out as an int id followed by its
 * fields. If the same instance was already written into that parcel, only the id goes out, and
 * read mirrors this to rebuild shared references as one object. write and read must keep the same
 * field order.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `M2MInfoResModel$$Parcelable`(private val m2MInfoResModel: M2MInfoResModel) : Parcelable, ParcelWrapper<M2MInfoResModel> {

    /**
     * A new IdentityCollection per call means repeated instances are only collapsed within this
     * one parcel write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(m2MInfoResModel, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): M2MInfoResModel {
        return m2MInfoResModel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`M2MInfoResModel$$Parcelable`> = object : Parcelable.Creator<`M2MInfoResModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `M2MInfoResModel$$Parcelable` {
                return `M2MInfoResModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`M2MInfoResModel$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): M2MInfoResModel {
            val readId = parcel.readInt()
            // A known readId is a back-reference to an object already rebuilt from this parcel;
            // one that is reserved but still empty stops reading with ParcelerRuntimeException.
            if (identityCollection.containsKey(readId)) {
                return if (identityCollection.isReserved(readId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityCollection.get(readId) as M2MInfoResModel
            }
            // The id is reserved and filled before the arrays are read, in the same order write
            // assigned ids, so the numbering on both sides lines up.
            val id = identityCollection.reserve()
            val result = M2MInfoResModel()
            identityCollection.put(id, result)
            // A null array written by writeByteArray comes back as null from createByteArray, so
            // both fields may stay null.
            result.data = parcel.createByteArray()
            result.originalData = parcel.createByteArray()
            identityCollection.put(readId, result)
            return result
        }

        @JvmStatic
        fun write(m2MInfoResModel: M2MInfoResModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val id = identityCollection.getKey(m2MInfoResModel)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            parcel.writeInt(identityCollection.put(m2MInfoResModel))
            parcel.writeByteArray(m2MInfoResModel.data)
            parcel.writeByteArray(m2MInfoResModel.originalData)
        }
    }
}
