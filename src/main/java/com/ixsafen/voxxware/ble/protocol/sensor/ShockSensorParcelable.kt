/*
 * Writes a ShockSensor to an Android Parcel and reads it back. An IdentityCollection is passed
 * down to the peripheral and channel writers and readers so that shared objects keep their
 * identity. Each sensor starts with an int identity key. The first time it is seen, the key is
 * followed by the peripheral, then a channel count (-1 for null), then each channel. Later
 * sightings write only the key. read consumes exactly this sequence in this order, so any change
 * to write must be mirrored there.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.voxxware.ble.protocol.bus.`Peripheral$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `ShockSensor$$Parcelable`(private val shockSensor: ShockSensor?) : Parcelable, ParcelWrapper<ShockSensor> {

    override fun getParcel(): ShockSensor? {
        return shockSensor
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(shockSensor, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<`ShockSensor$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ShockSensor$$Parcelable` {
                // A fresh IdentityCollection per top-level read means identities are shared only
                // within one parcel.
                return `ShockSensor$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ShockSensor$$Parcelable`?> {
                return arrayOfNulls<`ShockSensor$$Parcelable`>(size)
            }
        }

        @JvmStatic
        fun write(shockSensor: ShockSensor?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key: Int = identityMap.getKey(shockSensor)
            // A key other than -1 means this instance was already written into this parcel, so
            // only its key is repeated.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(shockSensor))
                // Throws NullPointerException if the sensor or its peripheral is null.
                `Peripheral$$Parcelable`.write(shockSensor!!.peripheral!!, parcel, flags, identityMap)
                val channels = shockSensor.channels
                if (channels == null) {
                    // -1 marks a null list, which is different from an empty list written as count
                    // 0.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(channels.size)
                    for (channel in channels) {
                        `SensorChannel$$Parcelable`.write(channel, parcel, flags, identityMap)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ShockSensor? {
            var shockSensor: ShockSensor?
            val identity: Int = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity belongs to an object still being built, so reaching it again
                // means a reference loop.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                shockSensor = identityMap.get(identity) as ShockSensor?
            } else {
                // Registers the empty instance under a reserved slot before nested fields are
                // read. It is stored under the written identity only once complete.
                val reservation: Int = identityMap.reserve()
                shockSensor = ShockSensor()
                identityMap.put(reservation, shockSensor)
                shockSensor.peripheral = `Peripheral$$Parcelable`.read(parcel, identityMap)
                var length: Int = parcel.readInt()
                // A negative count restores a null channel list, not an empty one.
                if (length < 0) {
                    shockSensor.channels = null
                } else {
                    val collection = java.util.ArrayList<SensorChannel>(length)
                    for (i in 0..length - 1) {
                        collection.add(`SensorChannel$$Parcelable`.read(parcel, identityMap))
                    }
                    shockSensor.channels = collection
                }
                identityMap.put(identity, shockSensor)
            }
            return shockSensor
        }

    }

}
