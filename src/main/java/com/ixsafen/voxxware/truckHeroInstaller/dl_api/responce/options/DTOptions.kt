/*
 * Represents one selectable product option with a label, a numeric value and an image URL.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

/**
 * No parameter is nullable or defaulted, so Moshi's generated adapter rejects JSON that lacks any
 * of these keys.
 */
@JsonClass(generateAdapter = true)
class DTOptions(

        @Json(name = "text")
        var text: String,

        @Json(name = "valueDecimal")
        var valueDecimal: Int,

        @Json(name = "imageURL")
        var imageURL: String

) : DTBaseResult {

    override fun toString(): String {
        return "DTOptions(optionName='$text', valueDecimal=$valueDecimal, optionImageURL='$imageURL')"
    }
}
