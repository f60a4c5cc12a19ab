/*
 * Gson request body sending a firmware id string alongside the fixed procedure name for the call.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTFirmwareENCRequest(
    @SerializedName("firmwareID")
    val firmwareID: String = "",
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFirmwareENCString_AL"
)
