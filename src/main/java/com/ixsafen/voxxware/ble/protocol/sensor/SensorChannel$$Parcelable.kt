/*
 * Wraps a SensorChannel for an Android Parcel and holds the static read and write that flatten it,
 * including its nested SensorReportMode. A channel goes out as an int id, then name, id, value and
 * report mode. If that instance was already written to the same parcel, only the id goes out. read
 * consumes the fields in that exact order and returns the earlier object for a repeated id.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SensorChannel$$Parcelable`(private val sensorChannel: SensorChannel) : Parcelable,
    ParcelWrapper<SensorChannel> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(sensorChannel, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): SensorChannel {
        return sensorChannel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`SensorChannel$$Parcelable`> =
            object : Parcelable.Creator<`SensorChannel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `SensorChannel$$Parcelable` {
                    return `SensorChannel$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(i: Int): Array<`SensorChannel$$Parcelable`?> {
                    return arrayOfNulls(i)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): SensorChannel {
            val readId = parcel.readInt()

            // A known readId means this channel was already rebuilt from this parcel; a reserved
            // id with no object yet means a reference loop, which stops reading.
            if (identityCollection.containsKey(readId)) {
                return if (identityCollection.isReserved(readId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityCollection.get(readId) as SensorChannel
            }

            // Reserving before the nested read keeps ids in the order write assigned them, so the
            // nested report mode gets the next id on both sides.
            val id = identityCollection.reserve()

            val channel = SensorChannel()

            identityCollection.put(id, channel)

            channel.name = parcel.readString()
            channel.id = parcel.readByte()
            channel.value = parcel.readInt()
            // Passing the same collection lets a report mode shared by several channels come back
            // as one instance.
            channel.factoryReportMode = `SensorReportMode$$Parcelable`.read(parcel, identityCollection)

            identityCollection.put(readId, channel)

            return channel
        }

        @JvmStatic
        fun write(
            sensorChannel: SensorChannel,
            parcel: Parcel,
            i: Int,
            identityCollection: IdentityCollection
        ) {
            val id = identityCollection.getKey(sensorChannel)

            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            parcel.writeInt(identityCollection.put(sensorChannel))

            parcel.writeString(sensorChannel.name)
            parcel.writeByte(sensorChannel.id)
            parcel.writeInt(sensorChannel.value)

            // factoryReportMode must be set before writing; a null value throws here.
            `SensorReportMode$$Parcelable`.write(
                sensorChannel.factoryReportMode!!,
                parcel,
                i,
                identityCollection
            )
        }
    }
}
