/*
 * Request body that fetches a vehicle by vehicle and language ids; both ids are mutable and
 * default to -1.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTVehicleRequest(
    @SerializedName("vehicleId")
    var vehicleId: Int = -1,
    @SerializedName("languageId")
    var languageId: Int = -1,
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetVehicleByVehicleLanguage_AL"
)
