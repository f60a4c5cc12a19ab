/*
 * Wraps the list of exception-insert results that a response carries under the JSON key data.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertException

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTInsertExceptionResponse {

    /**
     * Gson fills this list from data; it stays null until filled, and the private setter keeps
     * callers read-only.
     */
    @SerializedName("data")
    @Expose
    var insertException: List<DTInsertException>? = null
        private set

}
