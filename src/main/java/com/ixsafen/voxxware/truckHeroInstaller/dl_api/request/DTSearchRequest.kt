/*
 * Carries the product, vehicle, country and language ids of a search lookup as a JSON body written
 * by Gson.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Ids that are left out are sent as -1, and methodName fills STORED_PROCEDURE_NAME.
 */
class DTSearchRequest(
    @SerializedName("productId" ) val productId : Int = -1,
    @SerializedName("vehicleId" ) val vehicleId : Int = -1,
    @SerializedName("countryId" ) val countryId : Int = -1,
    @SerializedName("languageId" ) val languageId : Int = -1,
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetSearchResultsByProductVehicle9_AL"
)
