/*
 * Gson request body passing NvfsVariableName, which is TEMPSENS unless overridden, and the
 * procedure name to run.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetOptionsRequest(
    @SerializedName("NvfsVariableName")
    val NvfsVariableName: String = "TEMPSENS",
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetOptions_AL"
)
