/*
 * Wraps the list of key entries that a response carries under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTKey2GoByTypeResponse {

    /**
     * Gson maps data here; it stays null until filled, and callers cannot reassign it.
     */
    @SerializedName("data")
    @Expose
    var key2GoByTypes: List<DTKey2GoByType>? = null
        private set

}
