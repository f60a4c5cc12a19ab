/*
 * Models one chat URL entry as a Moshi-annotated result type that maps the JSON "url" key to a
 * string.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTChatUrl : DTBaseResult {
  @Json(name = "url")
  val url: String = ""
}
