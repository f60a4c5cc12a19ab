/*
 * One model year from the years call. If the JSON leaves out a field, Moshi uses the constructor
 * defaults: -1 for the year and false for supported.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTYear(
    @Json(name = "vehicleYear") var vehicleYear: Int = -1,
    @Json(name = "supported") var supported: Boolean = false
) : DTBaseResult
