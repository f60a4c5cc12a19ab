/*
 * Holds the fields of a signature lookup, which Gson writes to JSON using the annotated keys.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Every input is a string, moduleID included, and defaults to empty; methodName supplies the
 * routine name sent as STORED_PROCEDURE_NAME.
 */
class DTSignatureRequest (
    @SerializedName("tag"          ) val tag           : String = "",
    @SerializedName("moduleID"     ) val moduleID      : String = "",
    @SerializedName("variableName" ) val variableName  : String = "",
    @SerializedName("variableValue") val variableValue : String = "",
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetSignature"
)
