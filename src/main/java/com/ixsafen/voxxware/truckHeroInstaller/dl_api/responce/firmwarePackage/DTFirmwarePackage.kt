/*
 * Models one firmware package entry for Moshi, mapping each JSON key to a string property of the
 * same name that starts empty.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTFirmwarePackage : DTBaseResult {
  @Json(name = "version")
  var version: String = ""

  @Json(name = "state")
  var state: String = ""

  @Json(name = "url")
  var url: String = ""

  @Json(name = "sig")
  var sig: String = ""

  @Json(name = "tr")
  var tr: String = ""

  @Json(name = "releaseNotes")
  var releaseNotes: String = ""
}
