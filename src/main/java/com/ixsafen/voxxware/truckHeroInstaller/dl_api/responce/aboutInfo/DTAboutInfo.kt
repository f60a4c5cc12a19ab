/*
 * Single about-info entry whose text maps to the JSON key "text", empty until filled.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.aboutInfo

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

class DTAboutInfo : DTBaseResult {
    @Json(name = "text")
    var text: String = ""
}
