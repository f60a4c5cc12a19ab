package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle or Intent. -1 and empty strings are what remain when
 * the JSON omits a field.
 */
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
                ) : Parcelable
