/*
 * Holds a reply whose "data" string Moshi fills; the field keeps its empty default when the key is
 * absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.resendActivationEmail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTResendActivationEmail : DTBaseResult {
    @Json(name = "data")
    var data: String = ""
}
