/*
 * Holds the product options read from the JSON key data and exposes them read-only through
 * productOptions.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTGetOptionsResponse {

    /**
     * Prints the raw list, or null if nothing was read.
     */
    override fun toString(): String {
        return "DTOptionsResponse(productOptions=$options)"
    }

    @SerializedName("data")
    @Expose
    private var options: List<DTOptions>? = null

    val productOptions: List<DTOptions>?
        get() = options
}
