/*
 * Gson request body for a search by product, vehicle, country and language ids, each -1 unless
 * given, plus a default procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTFirmwareRequest(
    @SerializedName("productId")
    val productId: Int = -1,

    @SerializedName("vehicleId")
    val vehicleId: Int = -1,

    @SerializedName("countryId")
    val countryId: Int = -1,

    @SerializedName("languageId")
    val languageId: Int = -1,

    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetSearchResultsByProductVehicle9_AL"
)
