/*
 * Carries one exception report as a Gson request body: where it happened, its message and its
 * stack trace, together with the insert procedure's name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTInsertExceptionRequest(
    @field:SerializedName("location") val location: String = "",
    @field:SerializedName("message") val message: String = "",
    @field:SerializedName("stackTrace") val stackTrace: String = "",
    @field:SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_InsertsaException3_AL"
)
