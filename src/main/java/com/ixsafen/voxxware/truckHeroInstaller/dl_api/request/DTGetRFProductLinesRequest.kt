/*
 * Builds a Gson request body whose JSON carries five string filters for a product-line lookup,
 * plus the name of the stored procedure to run.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetRFProductLinesRequest(
    @field:SerializedName("platformId") var platformId: String = "",
    @field:SerializedName("productLineGroupId") var productLineGroupId: String = "",
    @field:SerializedName("systemType") var systemType: String = "",
    @field:SerializedName("languageId") var languageId: String = "",
    @field:SerializedName("userId") var userId: String = "",
    @field:SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_GetRFProductLinesByModulePlatformProductLine6_AL"
)
