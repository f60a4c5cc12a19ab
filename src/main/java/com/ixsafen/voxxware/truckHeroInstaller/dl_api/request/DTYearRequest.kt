/*
 * Request body for vehicle years; productId and countryId default to null, which a default Gson
 * instance leaves out, while platformId defaults to 923.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTYearRequest(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("countryId") val countryId: Int? = null,
    @SerializedName("platformId") val platformId: Int = 923,
    @SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_GetVehicleYearByPlatformProductCountryUser2_AL"
)
