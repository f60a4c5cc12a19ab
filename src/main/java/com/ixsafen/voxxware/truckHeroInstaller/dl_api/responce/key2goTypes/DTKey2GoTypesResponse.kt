/*
 * Wraps the list of key types that a response carries under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTKey2GoTypesResponse {

    /**
     * Gson fills this list from data; it stays null until filled, and the setter is private.
     */
    @SerializedName("data")
    @Expose
    var key2GoTypes: List<DTKey2GoTypes>? = null
        private set

}
