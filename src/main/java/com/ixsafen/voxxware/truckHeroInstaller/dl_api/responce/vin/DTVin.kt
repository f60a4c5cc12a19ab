/*
 * Holds one vehicle match from a VIN lookup, named by Moshi @Json keys, and carries it across
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel mirror each other
 * field by field, so adding or reordering a field means changing both in step.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
class DTVin(
        @Json(name = "vehicleID")
        var vehicleID: Int = -1,
        @Json(name = "vehicleYear")
        var vehicleYear: Int = -1,
        @Json(name = "vehicleMakeName")
        var vehicleMakeName: String = "",
        @Json(name = "vehicleModelName")
        var vehicleModelName: String = "",
        @Json(name = "trimName")
        var trimName: String = "",
        @Json(name = "notes")
        var notes: String = "",
        @Json(name = "hasOEMRemoteFunctionality")
        var hasOEMRemoteFunctionality: Boolean = false,
        @Json(name = "vehiclemakeid")
        var vehiclemakeid: Int = -1
                ) : Parcelable {
    // Written by hand: the parcelize compiler plugin does not run in this build.
    override fun describeContents() = 0

    /**
     * Parcel order is two Ints, four Strings, the flag as 0 or 1, then vehiclemakeid.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(vehicleID)
        dest.writeInt(vehicleYear)
        dest.writeString(vehicleMakeName)
        dest.writeString(vehicleModelName)
        dest.writeString(trimName)
        dest.writeString(notes)
        dest.writeInt(if (hasOEMRemoteFunctionality) 1 else 0)
        dest.writeInt(vehiclemakeid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DTVin> {
            // Reads fields in the written order; swapped Int reads would still compile but mix up
            // the values, and !! throws on a null String.
            override fun createFromParcel(source: Parcel) = DTVin(source.readInt(), source.readInt(),
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readInt() != 0, source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DTVin>(size)
        }
    }
}
