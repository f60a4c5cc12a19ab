/*
 * Wraps the list of vehicles found under the JSON key data; the list is null until deserialization
 * fills it.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTVehicleResponse {
    @Expose
    @SerializedName("data")
    var vehicles: List<DTVehicle>? = null
        private set
}
