/*
 * Moves a Ds4Descriptor into and out of an Android Parcel: writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to write and read. The identity cache means an instance
 * written more than once under the same cache has its fields written only the first time, and only
 * its key after that. read must consume values in exactly the order write emits them: key, MAC
 * address, broadcast name, signal strength.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Ds4Descriptor$$Parcelable`(private val ds4Descriptor: Ds4Descriptor)
    : Parcelable, ParcelWrapper<Ds4Descriptor> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        `Ds4Descriptor$$Parcelable`.write(ds4Descriptor, out, flags, IdentityCollection())
    }

    override fun getParcel(): Ds4Descriptor {
        return ds4Descriptor
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Ds4Descriptor$$Parcelable`> = object : Parcelable.Creator<`Ds4Descriptor$$Parcelable`> {

            override fun createFromParcel(src: Parcel): `Ds4Descriptor$$Parcelable` {
                return `Ds4Descriptor$$Parcelable`(`Ds4Descriptor$$Parcelable`.read(src, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Ds4Descriptor$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(ds4Descriptor: Ds4Descriptor, dest: Parcel, flags: Int, cache: IdentityCollection) {
            // A found key means this instance was already written with this cache, so only its key
            // goes out, and read resolves that key from its own cache.
            val identity = cache.getKey(ds4Descriptor)
            if (identity != -1) {
                dest.writeInt(identity)
            } else {
                dest.writeInt(cache.put(ds4Descriptor))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, Ds4Descriptor::class.java, ds4Descriptor, "macAddress"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, Ds4Descriptor::class.java, ds4Descriptor, "broadcastName"))
                dest.writeInt(InjectionUtil.getField<Int>(Integer.TYPE, Ds4Descriptor::class.java, ds4Descriptor, "signalStrength"))
            }
        }

        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): Ds4Descriptor {
            val identity = source.readInt()
            if (cache.containsKey(identity)) {
                // Already read: reuse the cached instance unless it is still being built
                return if (cache.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else cache.get(identity) as Ds4Descriptor
            }
            // The slot is reserved before the fields are read, so a key that turns up again while
            // this instance is still being built is caught by isReserved above instead of looping.
            val reservation = cache.reserve()
            // A null string in the parcel throws here, since both text properties are non-null.
            val macAddress = source.readString()!!
            val broadcastName = source.readString()!!
            val signalStrength = source.readInt()
            val reduce = Ds4Descriptor(macAddress, broadcastName, signalStrength)
            cache.put(reservation, reduce)
            cache.put(identity, reduce)
            return reduce
        }

    }
}
