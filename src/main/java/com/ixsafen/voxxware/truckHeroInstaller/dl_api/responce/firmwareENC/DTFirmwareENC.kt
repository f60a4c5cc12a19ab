/*
 * Models one result item for Moshi whose "data" key carries a single string payload.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwareENC

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTFirmwareENC : DTBaseResult {
  @Json(name = "data")
  var data: String? = ""
}
