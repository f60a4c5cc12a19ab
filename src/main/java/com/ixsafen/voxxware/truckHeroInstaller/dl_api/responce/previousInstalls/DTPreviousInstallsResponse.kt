/*
 * Wraps the "data" array of a previous-installs reply for Gson; the list stays null when the key
 * is absent.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.previousInstalls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTPreviousInstallsResponse {


    @SerializedName("data")
    @Expose
    val previous: List<DTPreviousInstalls>? = null

    override fun toString(): String {
        return "PreviousInstalls(previous=$previous)"
    }
}
