/*
 * Reads a signature string from the reply's "data" key through Gson's annotations.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.signature

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTSignatureResponse : DTBaseResult {
    @SerializedName("data")
    @Expose
    var signature: String? = null
        /**
         * Only the parser sets this; callers see null until a reply is read.
         */
        private set
}
