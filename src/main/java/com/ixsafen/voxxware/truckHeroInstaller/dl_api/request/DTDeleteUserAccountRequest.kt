/*
 * Gson request body pairing an auth token with a procedure name; each falls back to its default
 * when omitted.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTDeleteUserAccountRequest(
    @SerializedName(value="authToken")
    val authToken: String = "",
    @SerializedName(value="METHOD_NAME")
    val methodName: String = "COMMON_APPS_DeleteAccount_AL"
)
