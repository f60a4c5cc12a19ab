/*
 * Describes one remote as the server sends it, with hasDisplayScreen and state kept as strings. No
 * constructor parameter has a default, so a missing or null key makes Moshi's generated adapter
 * fail the parse.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.remotes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTRemotes(
    @Json(name = "rfid") var rfid: Int,
    @Json(name = "rfName") var rfName: String,
    @Json(name = "picture") var picture: String,
    @Json(name = "valID") var valID: String,
    @Json(name = "hasDisplayScreen") var hasDisplayScreen: String,
    @Json(name = "state") var state: String
) : DTBaseResult
