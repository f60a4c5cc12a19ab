/*
 * Gson response model carrying only a firmware's name, version and release notes; each stays an
 * empty string when its key is absent.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestFirmwareResModel {
    @Expose
    @SerializedName("firmwareName")
    var firmwareName: String = ""
    @Expose
    @SerializedName("firmwareVersion")
    var firmwareVersion: String = ""
    @Expose
    @SerializedName("releaseNotes")
    var releaseNotes: String = ""
}
