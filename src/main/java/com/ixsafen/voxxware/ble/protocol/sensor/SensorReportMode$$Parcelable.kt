/*
 * Wraps a SensorReportMode for an Android Parcel, where it travels as an int id and then its
 * single flag byte. The static write and read are also called from the channel wrapper with that
 * wrapper's IdentityCollection. A mode written twice in one parcel is therefore sent once and read
 * back as a single shared instance.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SensorReportMode$$Parcelable`(private val sensorReportMode: SensorReportMode) : Parcelable,
    ParcelWrapper<SensorReportMode> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each direct parcel write starts its own id numbering from an empty collection.
        write(sensorReportMode, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): SensorReportMode {
        return sensorReportMode
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`SensorReportMode$$Parcelable`> =
            object : Parcelable.Creator<`SensorReportMode$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `SensorReportMode$$Parcelable` {
                    return `SensorReportMode$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(i: Int): Array<`SensorReportMode$$Parcelable`?> {
                    return arrayOfNulls(i)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): SensorReportMode {
            val readId = parcel.readInt()
            // A repeated id returns the mode already rebuilt; an id that is reserved but not yet
            // filled stops reading with ParcelerRuntimeException.
            if (identityCollection.containsKey(readId)) {
                return if (identityCollection.isReserved(readId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityCollection.get(readId) as SensorReportMode
            }
            // The id is reserved in the same order write assigned ids, so each side's numbering
            // matches.
            val id = identityCollection.reserve()
            val result = SensorReportMode()
            identityCollection.put(id, result)
            result.value = parcel.readByte()

            identityCollection.put(readId, result)

            return result
        }

        @JvmStatic
        fun write(
            sensorReportMode: SensorReportMode,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            val id = identityCollection.getKey(sensorReportMode)
            // -1 means this instance is new to the collection; otherwise only its id is written
            // and read will look it up.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            parcel.writeInt(identityCollection.put(sensorReportMode))
            parcel.writeByte(sensorReportMode.value)
        }
    }
}
