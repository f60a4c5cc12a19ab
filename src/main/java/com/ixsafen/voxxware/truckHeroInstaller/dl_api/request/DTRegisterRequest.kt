/*
 * Collects the account registration form into one object that Gson serializes to JSON under the
 * lowercase keys in the annotations.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, so companyName is sent as "company" and companyZIP as
 * "zip"; renaming a property leaves the JSON as it is, but editing an annotation changes it. Every
 * field has a default, so an omitted string goes out empty and applicationID as -1.
 */
class DTRegisterRequest(
    @SerializedName("applicationID"        ) val applicationID      : Int    = -1,
    @SerializedName("email"                ) val email              : String = "",
    @SerializedName("password"             ) val password           : String = "",
    @SerializedName("firstname"            ) val firstName          : String = "",
    @SerializedName("lastname"             ) val lastName           : String = "",
    @SerializedName("company"              ) val companyName        : String = "",
    @SerializedName("address"              ) val companyAddress     : String = "",
    @SerializedName("country"              ) val companyCountry     : String = "",
    @SerializedName("city"                 ) val companyCity        : String = "",
    @SerializedName("zip"                  ) val companyZIP         : String = "",
    @SerializedName("state"                ) val companyState       : String = "",
    @SerializedName("phone"                ) val phone              : String = "",
    @SerializedName("k"                    ) val key                : String = "REGISTER_API_KEY_PLACEHOLDER",
    @SerializedName("METHOD_NAME"          ) val methodName         : String = "COMMON_APPS_Register_AN"
)
