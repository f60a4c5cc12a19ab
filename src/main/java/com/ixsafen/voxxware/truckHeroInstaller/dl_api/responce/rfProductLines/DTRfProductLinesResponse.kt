/*
 * Gson fills the private list from the reply's "data" array, which callers reach through the
 * getter.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.rfProductLines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTRfProductLinesResponse {
    @SerializedName("data")
    @Expose
    private var productLines: List<DTRfProductLines>? = null

    /**
     * Null means the key was missing.
     */
    fun getProductLines(): List<DTRfProductLines>? = productLines
}
