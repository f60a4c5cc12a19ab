/*
 * Wraps an NgmmDeviceDescriptor as an Android Parcelable. writeToParcel and CREATOR delegate to
 * the static write and read methods. These write a key followed by macAddress, broadcastName and
 * signalStrength, and read them back in that order. The IdentityCollection passed through both
 * calls tracks instances already handled within one pass.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NgmmDeviceDescriptor$$Parcelable`(private val ngmmDeviceDescriptor: NgmmDeviceDescriptor) :
    Parcelable, ParcelWrapper<NgmmDeviceDescriptor?> {
    override fun writeToParcel(out: Parcel, flags: Int) {
        write(ngmmDeviceDescriptor, out, flags, IdentityCollection())
    }

    override fun getParcel(): NgmmDeviceDescriptor {
        return ngmmDeviceDescriptor
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NgmmDeviceDescriptor$$Parcelable`?> =
            object : Parcelable.Creator<`NgmmDeviceDescriptor$$Parcelable`?> {
                override fun createFromParcel(parcel: Parcel): `NgmmDeviceDescriptor$$Parcelable` {
                    return `NgmmDeviceDescriptor$$Parcelable`(
                        `NgmmDeviceDescriptor$$Parcelable`.read(parcel, IdentityCollection())
                    )
                }

                override fun newArray(size: Int): Array<`NgmmDeviceDescriptor$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            ngmmDeviceDescriptor: NgmmDeviceDescriptor,
            out: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            // A key of -1 means the descriptor has not been seen yet. A repeated descriptor writes
            // only its earlier key, and read turns that key back into the cached instance.
            val key: Int = identityMap.getKey(ngmmDeviceDescriptor)
            if (key != -1) {
                out.writeInt(key)
                return
            }
            out.writeInt(identityMap.put(ngmmDeviceDescriptor))
            // The three fields are read by reflection and written in the same order that read
            // passes them to the constructor. Reordering either side would swap values.
            out.writeString(
                InjectionUtil.getField<String>(
                    String::class.java,
                    NgmmDeviceDescriptor::class.java,
                    ngmmDeviceDescriptor,
                    "macAddress"
                )
            )
            out.writeString(
                InjectionUtil.getField<String>(
                    String::class.java,
                    NgmmDeviceDescriptor::class.java,
                    ngmmDeviceDescriptor,
                    "broadcastName"
                )
            )
            out.writeInt(
                InjectionUtil.getField<Int>(
                    Int::class.javaPrimitiveType,
                    NgmmDeviceDescriptor::class.java,
                    ngmmDeviceDescriptor,
                    "signalStrength"
                ).toInt()
            )
        }

        @JvmStatic
        fun read(`in`: Parcel, identityMap: IdentityCollection): NgmmDeviceDescriptor {
            val identityKey: Int = `in`.readInt()
            // A key that is known but still only reserved means the object is referenced during
            // its own construction. A constructor cannot resolve that, so reading stops.
            if (identityMap.containsKey(identityKey)) {
                if (identityMap.isReserved(identityKey)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityMap.get(identityKey) as NgmmDeviceDescriptor
            }
            // The slot is reserved before the constructor runs so that a nested read can detect
            // the loop above. The finished object is then stored under both keys. A null string in
            // the parcel makes the !! throw.
            val reservedKey: Int = identityMap.reserve()
            val ngmmDeviceDescriptor: NgmmDeviceDescriptor = NgmmDeviceDescriptor(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt()
            )
            identityMap.put(reservedKey, ngmmDeviceDescriptor)
            identityMap.put(identityKey, ngmmDeviceDescriptor)
            return ngmmDeviceDescriptor
        }
    }
}
