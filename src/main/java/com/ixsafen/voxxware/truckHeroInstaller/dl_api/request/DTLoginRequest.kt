/*
 * Packs login credentials and application details into a JSON body through Gson, using the
 * annotated key names.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * username, password, applicationVersion and the three ids have no defaults, so every call site
 * must supply them; the routine name goes under METHOD_NAME rather than STORED_PROCEDURE_NAME, and
 * isAutologin defaults to false.
 */
class DTLoginRequest(
    @SerializedName("username" ) val username : String,
    @SerializedName("password" ) val password : String,
    @SerializedName("applicationID" ) val applicationID : Int,
    @SerializedName("applicationVersion" ) val applicationVersion : String,
    @SerializedName("countryID" ) val countryID : Int,
    @SerializedName("languageID" ) val languageID : Int,
    @SerializedName("METHOD_NAME" ) val methodName : String = "COMMON_APPS_Login9_AN",
    @SerializedName("site" ) val site : String = "Directechs",
    @SerializedName("isAutologin" ) val isAutologin : Boolean = false
)
