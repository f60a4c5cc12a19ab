/*
 * Describes one key type: an ID, a description, two name strings and a timeout number, each with
 * an empty or -1 default.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

class DTKey2GoTypes(
    @Json(name = "keytypeID") var keytypeID: Int = -1,
    @Json(name = "description") var description: String = "",
    @Json(name = "nvfslogName") var nvfslogName: String = "",
    @Json(name = "nvfsiskName") var nvfsiskName: String = "",
    @Json(name = "categoryID") var expectedComputeSecondsTimeout: Int = -1,
    ): DTBaseResult
