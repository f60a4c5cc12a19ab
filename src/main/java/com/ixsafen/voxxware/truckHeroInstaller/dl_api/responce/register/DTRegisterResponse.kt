/*
 * Wraps a register reply's "data" string and turns it into a pass/fail flag.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import timber.log.Timber

@JsonClass(generateAdapter = true)
class DTRegisterResponse {
    @SerializedName("data")
    @Expose
    var data: String = ""
        /**
         * Only the parser writes this, so callers can read it but never set it.
         */
        private set

    val isSuccess: Boolean
        get() {
            Timber.d("Register response $data")
            // The match is exact and case-sensitive, so "success" or the empty default counts as
            // failure.
            return data == "Success"
        }
}
