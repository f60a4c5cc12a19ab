/*
 * Holds a reply whose "data" member Moshi reads as a string that stays empty when absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.register

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

class DTRegister : DTBaseResult {
    @Json(name = "data")
    var data: String = ""
}
