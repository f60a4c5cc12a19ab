/*
 * Gson wrapper whose "data" array fills aboutInfo; the private setter makes it read-only to
 * callers, and it stays null if absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.aboutInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTAboutInfoResponse {

    @SerializedName("data")
    @Expose
    var aboutInfo: List<DTAboutInfo>? = null
        private set
}
