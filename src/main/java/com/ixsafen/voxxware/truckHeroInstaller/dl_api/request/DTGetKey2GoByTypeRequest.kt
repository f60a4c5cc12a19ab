/*
 * Gson request body with a type string and a request string, both empty unless given, plus the
 * procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTGetKey2GoByTypeRequest(
    @SerializedName("key2GoType")
    val key2GoType: String = "",

    @SerializedName("request")
    val request: String = "",

    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetKey2GoByTypeRequest2_AK"
)
