/*
 * Wraps a TempSensorSelection so it can travel in an Android Parcel, writing an identity key
 * followed by the constant's name. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and delegate to the static write and read. Those two must handle the parcel in the same order,
 * because read takes the first int as the key and only reads a name for keys it has not met.
 */
package com.ixsafen.voxxware.enumerators

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TempSensorSelection$$Parcelable`(@get:Suppress("unused") private val tempSensorSelection: TempSensorSelection?) : Parcelable, ParcelWrapper<TempSensorSelection> {
    override fun getParcel(): TempSensorSelection? {
        return tempSensorSelection
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(tempSensorSelection, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`TempSensorSelection$$Parcelable`> = object : Parcelable.Creator<`TempSensorSelection$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `TempSensorSelection$$Parcelable` {
                return `TempSensorSelection$$Parcelable`(`TempSensorSelection$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`TempSensorSelection$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(tempSensorSelection: TempSensorSelection?, parcel: Parcel, flags:Int, identityMap: IdentityCollection) {
            // getKey gives -1 when this value has no key yet; otherwise only the earlier key is
            // written, with no name after it.
            val id = identityMap.getKey(tempSensorSelection)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns the new key, which is written before the name; null is recorded too,
                // so a null selection round-trips as a null string.
                parcel.writeInt(identityMap.put(tempSensorSelection))
                if (tempSensorSelection == null) {
                    parcel.writeString(null)
                } else
                    parcel.writeString(tempSensorSelection.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): TempSensorSelection? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                return if (identityMap.isReserved(id)) {
                    // A reserved key signals an instance loop, so reading stops by throwing.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityMap.get(id) as TempSensorSelection?
                // Else, we are referencing an object that has already been deserialized
            }
            val name: String? = parcel.readString()

            @Suppress("NAME_SHADOWING")
            val tempSensorSelection: TempSensorSelection? = if (name == null) {
                null
            } else {
                // valueOf throws IllegalArgumentException when the name matches no constant.
                TempSensorSelection.valueOf(name)
            }

            // Recording the value under the key just read lets later occurrences of that key
            // return it without reading a name.
            identityMap.put(id, tempSensorSelection)
            return tempSensorSelection
        }
    }
}
