/*
 * Describes one country entry for Moshi parsing, pairing the numeric "countryId" with the
 * "countryName" text; both start at placeholder values.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.country

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTCountry : DTBaseResult {
  @Json(name = "countryId")
  val countryId = -1

  @Json(name = "countryName")
  val countryName: String = ""
}
