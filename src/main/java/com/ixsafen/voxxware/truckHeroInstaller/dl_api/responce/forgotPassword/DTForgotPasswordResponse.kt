/*
 * Wraps the forgot-password response, keeping its data string as read-only text for callers.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.forgotPassword

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTForgotPasswordResponse {

    /**
     * Gson maps data here; the private setter blocks writes from outside the class.
     */
    @SerializedName("data")
    @Expose
    var data: String = ""
        private set

}
