/*
 * Wraps the list of flash-info records that a response carries under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfoBy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTFlashInfoByAutonumResponse {

    /**
     * Gson reads data into this list; with the private setter, callers can only read it, and it
     * stays null until filled.
     */
    @SerializedName("data")
    @Expose
    var flashInfoByAutonum: List<DTFlashInfoByAutonum>? = null
        private set

}
