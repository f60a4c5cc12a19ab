/*
 * Describes one wire from JSON through @Json keys, plus a visibility flag with no @Json key that
 * setVisibility sets and isVisibile reads. Fields that are never filled keep empty strings, -1 and
 * false.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.wire

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTWire : DTBaseResult {
    @Json(name = "identifier")
    var identifier = -1
    @Json(name = "wire")
    var wire = ""
    @Json(name = "wireName")
    var wireName = ""
    @Json(name = "wireColor")
    var wireColor = ""
    @Json(name = "wirePolarity")
    var wirePolarity = ""
    @Json(name = "wireLocation")
    var wireLocation = ""
    @Json(name = "wirePhoto")
    var wirePhoto = ""
    @Json(name = "wireNote")
    var wireNote = ""
    @Json(name = "accessories")
    var accessories = false
    @Json(name = "remoteStart")
    var remoteStart = false
    @Json(name = "keylessEntry")
    var keylessEntry = false
    @Json(name = "audio")
    var audio = false
    @Json(name = "security")
    var security = false
    @Json(name = "ads")
    var ads = false
    @Json(name = "whatFits")
    var whatFits = false
    @Json(name = "allProducts")
    var allProducts = false

    /**
     * Starts false, so a new wire reports not visible until setVisibility(true) is called.
     */
    private var mVisibility = false

    /**
     * True for any non-empty wirePhoto; the default empty string means there is no photo.
     */
    fun hasPhoto(): Boolean {
        return wirePhoto.isNotEmpty()
    }

    fun setVisibility(visibility: Boolean) {
        mVisibility = visibility
    }

    fun isVisibile(): Boolean {
        return mVisibility
    }
}
