/*
 * Gson request body carrying application id, version, email and a key value, together with the
 * procedure name.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTForgotPasswordRequest(
    @SerializedName("applicationId")
    val applicationId: Int = -1,
    @SerializedName("k")
    val key: String = "",
    @SerializedName("applicationVersion")
    val applicationVersion: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_ForgotPasswordForApp2"
)
