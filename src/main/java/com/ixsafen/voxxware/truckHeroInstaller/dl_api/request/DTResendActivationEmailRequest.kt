/*
 * Holds the email and application id for sending an account activation email again, which Gson
 * serializes under the annotated keys.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Here key defaults to empty, so "k" is blank unless the caller supplies it; the routine name goes
 * under METHOD_NAME.
 */
class DTResendActivationEmailRequest (
    @SerializedName("applicationID" ) val applicationID : Int    = -1,
    @SerializedName("k"             ) val key           : String = "",
    @SerializedName("email"         ) val email         : String = "",
    @SerializedName("METHOD_NAME"   ) val methodName    : String = "COMMON_APPS_ResendActivationEmail_AN"
)
