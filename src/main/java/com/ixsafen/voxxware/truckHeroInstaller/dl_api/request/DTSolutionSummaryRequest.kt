/*
 * Request body for the solution summary call, serialized by Gson under each annotated key, with
 * the procedure name sent as STORED_PROCEDURE_NAME.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTSolutionSummaryRequest(
    @SerializedName("productId")
    val productId: Int = -1,
    @SerializedName("vehicleId")
    val vehicleId: Int = 233,
    @SerializedName("firmwareId")
    val firmwareId: Int = -1,
    @SerializedName("languageId")
    val languageId: Int = -1,
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetSolutionSummaryByProductFirmwareVehicle"
)
