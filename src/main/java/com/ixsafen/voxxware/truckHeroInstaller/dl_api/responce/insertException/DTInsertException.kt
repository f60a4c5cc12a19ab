/*
 * Holds one result string from an exception insert, mapped by Moshi from the JSON key result.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertException

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTInsertException : DTBaseResult {

    /**
     * Starts empty, so callers see an empty string when result was never assigned.
     */
    @Json(name = "result")
    var result: String = ""

}
