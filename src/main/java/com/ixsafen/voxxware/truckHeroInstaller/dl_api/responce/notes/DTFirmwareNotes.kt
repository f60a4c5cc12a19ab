/*
 * Carries one firmware note record decoded by a Moshi-generated adapter.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.notes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter has a default, so a missing key yields an empty string, or zero for
 * firmwareState, rather than a parse failure.
 */
@JsonClass(generateAdapter = true)
class DTFirmwareNotes(

        @Json(name = "firmwarePrefix")
        var firmwarePrefix: String = "",

        @Json(name = "firmwareVersion")
        var firmwareVersion: String = "",

        @Json(name = "firmwareName")
        var firmwareName: String = "",

        @Json(name = "firmwareState")
        var firmwareState: Int = 0,

        @Json(name = "fwL_Description")
        var fwL_Description: String = "",

        @Json(name = "fwL_Notes")
        var fwL_Notes: String = ""
)
