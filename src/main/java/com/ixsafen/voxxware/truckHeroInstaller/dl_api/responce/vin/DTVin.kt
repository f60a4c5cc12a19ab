package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vin

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a VIN lookup result can travel in a Bundle or Intent. Ints stay at -1 and strings
 * stay empty when the JSON omits them.
 */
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
                ) : Parcelable
