/*
 * Describes a kit record: its id, its dump text, a firmware name, and a second application's id
 * and version. The fields are read-only vals, so callers cannot change them after construction.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.updateKitDump

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTUpdateKitDump : DTBaseResult {
    @Json(name = "kitId")
    val kitId: Int = -1
    @Json(name = "kitDump")
    val kitDump: String = ""
    @Json(name = "firmwareName")
    val firmwareName: String = ""
    /**
     * As with kitId, -1 is the starting value for this id.
     */
    @Json(name = "application2Id")
    val application2Id: Int = -1
    @Json(name = "application2Version")
    val application2Version: String = ""
}
