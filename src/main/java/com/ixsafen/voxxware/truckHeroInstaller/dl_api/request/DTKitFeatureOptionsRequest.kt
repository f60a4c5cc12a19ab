/*
 * Holds the parameters of a kit feature options lookup, which Gson writes into a JSON body using
 * the keys in the SerializedName annotations.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Any id left unset is sent as -1, and methodName fills the STORED_PROCEDURE_NAME key unless a
 * caller overrides it.
 */
class DTKitFeatureOptionsRequest(
    @SerializedName("firmwareId" ) val firmwareId : Int = -1,
    @SerializedName("systemType" ) val systemType : Int = -1,
    @SerializedName("vehicleId"  ) val vehicleId  : Int = -1,
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetKitFeatureOptionsByFirmwareSystemTypeVehicle2_AL"
)
