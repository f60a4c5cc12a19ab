/*
 * Holds one flash-stats insert result, whose autonum string arrives under the JSON key autonum.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertFlashStats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTInsertFlashStats : DTBaseResult {

    /**
     * Empty until assigned, which the response's accessor passes on as is.
     */
    @Json(name = "autonum") var autonum: String = ""

}
