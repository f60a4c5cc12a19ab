/*
 * Gson fills the private list from the reply's "data" array, exposed read-only through the getter.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.remotes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTRemotesResponse {
    @SerializedName("data")
    @Expose
    private var brandRemotes: List<DTRemotes>? = null

    /**
     * Returns null, not an empty list, when "data" was missing.
     */
    fun getProductLines(): List<DTRemotes>? = brandRemotes
}
