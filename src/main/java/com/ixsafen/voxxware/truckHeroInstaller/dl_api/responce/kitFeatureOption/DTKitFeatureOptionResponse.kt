/*
 * Holds the list of kit feature options from a parsed JSON response.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatureOption

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTKitFeatureOptionResponse {
    @Expose
    @SerializedName("data")
    var kitFeatureOptions: List<DTKitFeatureOption>? = null
        /**
         * Callers can only read the list, and it stays null until deserialization sets it.
         */
        private set
}
