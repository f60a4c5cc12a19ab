/*
 * Holds one vehicle record read from JSON by Moshi and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR must agree on field order, since a Parcel stores values by
 * position only.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
class DTVehicle(
        @Json(name = "vehicleYear")
        var vehicleYear: Int = -1,
        @Json(name = "vehicleMakeName")
        var vehicleMakeName: String = "",
        @Json(name = "vehicleModel")
        var vehicleModel: String = "",
        @Json(name = "notes")
        var notes: String = "",
        @Json(name = "hasOEMRemoteFunctionality")
        var hasOEMRemoteFunctionality: Boolean = false
                ) : Parcelable {
    // Written by hand: the parcelize compiler plugin does not run in this build.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vehicleYear)
        dest.writeString(vehicleMakeName)
        dest.writeString(vehicleModel)
        dest.writeString(notes)
        // The Boolean goes out as an Int, 1 for true; createFromParcel turns any nonzero Int back
        // into true.
        dest.writeInt(if (hasOEMRemoteFunctionality) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DTVehicle> {
            // Reads fields in the order they were written, and !! throws if a string slot holds
            // null.
            override fun createFromParcel(source: Parcel) = DTVehicle(source.readInt(),
                source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<DTVehicle>(size)
        }
    }
}
