package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login

import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResponse

@JsonClass(generateAdapter = true)
class DTLoginResponse: DTBaseResponse<DTUserLogin>() {

    override var data: DTUserLogin? = null

    /**
     * Read on each call, so an answer without user data counts as a failure.
     */
    private val successful: Boolean
        get() = data != null

    override fun isSuccessful(): Boolean {
        return successful
    }
}
