/*
 * Gson wrapper that holds the vehicle models found under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTModelResponse {

    @SerializedName("data")
    @Expose
    var models: List<DTModel>? = null
        /**
         * Callers can only read it; Gson sets it by reflection.
         */
        private set
}
