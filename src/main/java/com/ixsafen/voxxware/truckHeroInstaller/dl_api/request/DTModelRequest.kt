/*
 * Holds the filters for a vehicle model lookup; next to the make request it adds vehicleMakeId,
 * and Gson writes each field under its annotated key.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Omitted ids are sent as -1 and platformId as 923, while the routine name fills
 * STORED_PROCEDURE_NAME.
 */
class DTModelRequest(
    @SerializedName("vehicleYear"   ) val vehicleYear   : Int = -1,
    @SerializedName("vehicleMakeId" ) val vehicleMakeId : Int = -1,
    @SerializedName("productId"     ) val productId     : Int = -1,
    @SerializedName("countryId"     ) val countryId     : Int = -1,
    @SerializedName("platformId"    ) val platformId    : Int = 923,
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetVehicleModelsByPlatformProductYearMakeCountry2_AL"
)
