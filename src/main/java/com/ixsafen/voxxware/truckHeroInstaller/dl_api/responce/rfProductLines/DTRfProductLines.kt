/*
 * Models one product line entry. Moshi's generated adapter maps three JSON keys to constructor
 * fields, and with no defaults a missing or null key fails the parse.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.rfProductLines

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTRfProductLines(
    @Json(name = "productLineID") var productLineID: Int,
    @Json(name = "pL_Title") var pL_Title: String,
    @Json(name = "pL_ImageFileName") var pL_ImageFileName: String
) : DTBaseResult
