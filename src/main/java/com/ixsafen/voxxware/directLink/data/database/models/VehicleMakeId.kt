/*
 * Wraps one integer id so it can be passed between Android components as a Parcelable. Parceler
 * also sees the same value as the property "id", through value().
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.os.Parcelable
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
class VehicleMakeId @ParcelConstructor constructor(var mId: Int) : Parcelable {

    /**
     * Reads exactly one int, which matches the single writeInt in writeToParcel. Both methods must
     * keep the same field order.
     */
    constructor(parcel: android.os.Parcel) : this(parcel.readInt())

    @ParcelProperty("id")
    fun value(): Int = mId

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(mId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleMakeId> {

        fun of(id: Int): VehicleMakeId = VehicleMakeId(id)

        override fun createFromParcel(parcel: android.os.Parcel): VehicleMakeId {
            return VehicleMakeId(parcel)
        }

        override fun newArray(size: Int): Array<VehicleMakeId?> {
            return arrayOfNulls(size)
        }
    }
}
