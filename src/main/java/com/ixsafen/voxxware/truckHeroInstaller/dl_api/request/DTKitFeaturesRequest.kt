/*
 * Carries the parameters of a kit features lookup as a JSON body written by Gson, keyed by the
 * SerializedName annotations.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Unset ids go out as -1, thirdParty as false and platformId as 923; methodName fills the
 * STORED_PROCEDURE_NAME key unless a caller overrides it.
 */
class DTKitFeaturesRequest(
    @SerializedName("firmwareId" ) val firmwareId : Int     = -1,
    @SerializedName("systemType" ) val systemType : Int     = -1,
    @SerializedName("vehicleId"  ) val vehicleId  : Int     = -1,
    @SerializedName("thirdParty" ) val thirdParty : Boolean = false,
    @SerializedName("platformId" ) val platformId : Int     = 923,
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetKitFeaturesByFirmwarePlatformSystemTypeVehicle2_AL"
)
