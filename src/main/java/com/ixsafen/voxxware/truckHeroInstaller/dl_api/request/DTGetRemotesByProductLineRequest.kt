/*
 * Builds the Gson request body for a remote lookup: five string filters, each sent as an empty
 * string unless set, plus a stored procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetRemotesByProductLineRequest(
    @field:SerializedName("productLineId") var productLineId: String = "",
    @field:SerializedName("platformId") var platformId: String = "",
    @field:SerializedName("systemType") var systemType: String = "",
    @field:SerializedName("languageId") var languageId: String = "",
    @field:SerializedName("userId") var userId: String = "",
    @field:SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_GetRemotesByProductLinePlatformSystemTypeUser_AL",
)
