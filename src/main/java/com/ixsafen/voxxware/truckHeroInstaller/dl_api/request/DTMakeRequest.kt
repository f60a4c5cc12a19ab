/*
 * Holds the filters for a vehicle make lookup, which Gson serializes into a JSON body under the
 * annotated keys.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Year, product and country are sent as -1 when omitted, and platformId as 923.
 */
class DTMakeRequest(
    @SerializedName("vehicleYear" ) val vehicleYear : Int = -1,
    @SerializedName("productId"   ) val productId   : Int = -1,
    @SerializedName("countryId"   ) val countryId   : Int = -1,
    @SerializedName("platformId"  ) val platformId  : Int = 923,
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetVehicleMakesByPlatformProductYearCountryUser2_AL"
)
