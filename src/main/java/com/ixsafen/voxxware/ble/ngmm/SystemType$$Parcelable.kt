/*
 * Lets a SystemType travel in an Android Parcel using Parceler's identity scheme. Writing records
 * an integer id and, the first time a value is seen, its enum name. Reading takes the id and, if
 * it is already known, returns the cached value; otherwise it reads the name back and registers
 * the value under that id. The writer and reader must share one IdentityCollection per pass, and
 * the int-then-string order must match on both sides.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Class name follows Parceler's lookup convention for generated wrappers.
class `SystemType$$Parcelable`(private var systemType: SystemType?) : Parcelable, ParcelWrapper<SystemType> {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(systemType, dest, flags, IdentityCollection())
    }

    override fun getParcel(): SystemType? {
        return systemType
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun write(systemTypeValue: SystemType?, destination: Parcel, flags: Int, identities: IdentityCollection) {
            // A key of -1 marks a value not yet written in this pass.
            val id = identities.getKey(systemTypeValue)
            if (id != -1) {
                destination.writeInt(id)
            } else {
                val newId = identities.put(systemTypeValue)
                destination.writeInt(newId)
                // Null is written as a null name and read back as null.
                destination.writeString(systemTypeValue?.name)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identities: IdentityCollection): SystemType? {
            val id = source.readInt()
            return if (identities.containsKey(id)) {
                // A reserved id throws instead of returning a value.
                if (identities.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identities.get(id) as SystemType?
                }
            } else {
                val systemTypeValueName = source.readString()
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                val systemTypeValue = if (systemTypeValueName == null) null else SystemType.valueOf(systemTypeValueName)
                identities.put(id, systemTypeValue)
                systemTypeValue
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`SystemType$$Parcelable`> = object : Parcelable.Creator<`SystemType$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `SystemType$$Parcelable` {
                // Each top-level read starts with a fresh identity collection.
                return `SystemType$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SystemType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
