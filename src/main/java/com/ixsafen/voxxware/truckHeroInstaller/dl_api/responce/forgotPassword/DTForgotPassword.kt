/*
 * Holds a forgot-password result whose text value arrives under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.forgotPassword

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTForgotPassword : DTBaseResult {

    /**
     * Starts as an empty string, so a missing value reads as empty.
     */
    @Json(name = "data")
    var data: String = ""

}
