/*
 * Holds the makes list stored under the Gson name "data"; outside code can read it but not
 * reassign it.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTMakesResponse {

    @SerializedName("data")
    @Expose
    var makes: List<DTMakes>? = null
        private set

}
