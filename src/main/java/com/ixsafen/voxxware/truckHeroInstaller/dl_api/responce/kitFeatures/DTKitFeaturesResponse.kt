/*
 * Holds the list of kit features from a parsed JSON response.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatures

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTKitFeaturesResponse {
    @Expose
    @SerializedName("data")
    var kitFeatures: List<DTKitFeatures>? = null
        /**
         * Callers can only read the list, and it stays null until deserialization fills it.
         */
        private set
}
