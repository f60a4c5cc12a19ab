/*
 * Models one flash info record for Moshi: eleven Boolean flags read from the "used…" keys, seven
 * Int fields and a "kitDump" string, all mutable after parsing.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTFlashInfo : DTBaseResult {
  @Json(name = "used3XLockStart")
  var used3XLockStart: Boolean = false

  @Json(name = "usedBPThirdParty")
  var usedBPThirdParty: Boolean = false

  @Json(name = "usedManual")
  var usedManual: Boolean = false

  @Json(name = "usedMyStart")
  var usedMyStart: Boolean = false

  @Json(name = "usedRF")
  var usedRF: Boolean = false

  @Json(name = "usedRSR")
  var usedRSR: Boolean = false

  @Json(name = "usedRXT")
  var usedRXT: Boolean = false

  @Json(name = "usedShock")
  var usedShock: Boolean = false

  @Json(name = "usedSmartStart")
  var usedSmartStart: Boolean = false

  @Json(name = "usedStandard")
  var usedStandard: Boolean = false

  @Json(name = "usedThirdParty")
  var usedThirdParty: Boolean = false

  @Json(name = "rfid")
  var rfid: Int = -1

  @Json(name = "rfProductLineID")
  var rfProductLineID: Int = -1

  @Json(name = "rfFirmwareID")
  var rfFirmwareID: Int = -1

  @Json(name = "ngrfRemote")
  var ngrfRemote: Int = -1

  @Json(name = "temp")
  var temp: Int = -1

  @Json(name = "vehicleID")
  var vehicleID: Int = -1

  @Json(name = "fwID")
  var fwID: Int = -1

  @Json(name = "kitDump")
  var kitDump: String = ""
}
