/*
 * Models one summary row as a name, a value and a descriptionType, all strings that default to
 * empty.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.solutionSummary

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

class DTSolutionSummary: DTBaseResult {
    @Json(name = "name")
    var name: String = ""
    @Json(name = "value")
    var value: String = ""
    @Json(name = "descriptionType")
    var descriptionType: String = ""
}
