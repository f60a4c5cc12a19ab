/*
 * Gson model around the "data" array of years. The setter is private, so only reflection during
 * parsing fills it, and it stays null if "data" is missing.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTYearResponse {

    @SerializedName("data")
    @Expose
    var years: List<DTYear>? = null
        private set
}
