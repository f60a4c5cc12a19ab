/*
 * Gson wrapper whose "data" array fills appVersion; the private setter keeps it read-only to
 * callers, and it stays null when absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.appVersionStatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTAppVersionStatusResponse {

    @SerializedName("data")
    @Expose
    var appVersion: List<DTAppVersionStatus>? = null
        private set
}
