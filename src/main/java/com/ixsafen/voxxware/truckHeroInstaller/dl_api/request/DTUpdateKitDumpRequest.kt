/*
 * Request body for updating a kit dump, serialized by Gson with the fixed procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Ids default to -1 and strings to empty, so omitted arguments are still written as values instead
 * of being left out.
 */
class DTUpdateKitDumpRequest(
    @SerializedName("kitId") val kitId: Int = -1,
    @SerializedName("kitDump") val kitDump: String = "",
    @SerializedName("firmwareName") val firmwareName: String = "",
    @SerializedName("application2Id") val application2Id: Int = -1,
    @SerializedName("application2Version") val application2Version: String = "",
    @SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_UpdateKitDump2_AL"
)
