/*
 * Request body for a vehicle-by-VIN lookup; vin is mutable, so callers may set it after
 * construction.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTVehicleByVinRequest(
    @SerializedName("vin")
    var vin: String = "",
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetVehicleByVIN"
)
