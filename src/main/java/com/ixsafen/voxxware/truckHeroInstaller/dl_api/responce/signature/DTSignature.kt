/*
 * Holds a reply whose "data" member Moshi reads as a string, empty until a value is parsed.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.signature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTSignature : DTBaseResult {
    @Json(name = "data")
    var data: String = ""
}
