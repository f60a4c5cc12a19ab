/*
 * Moshi model of an app version check: required and optional update flags, a message and a url,
 * defaulting to false or empty.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.appVersionStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTAppVersionStatus : DTBaseResult {
    /**
     * The key isUpdateRequired is read into poisUpdateRequiredpup, so Kotlin code must use this
     * property name.
     */
    @Json(name = "isUpdateRequired")
    var poisUpdateRequiredpup = false

    @Json(name = "isUpdateOptional")
    var isUpdateOptional = false

    @Json(name = "message")
    var message = ""

    @Json(name = "url")
    var url = ""
}
