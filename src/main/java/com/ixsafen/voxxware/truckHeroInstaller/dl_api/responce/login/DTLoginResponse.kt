package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login

import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResponse

@JsonClass(generateAdapter = true)
class DTLoginResponse: DTBaseResponse<DTUserLogin>() {

    override var data: DTUserLogin? = DTUserLogin()

    /**
     * Evaluated once at construction, so later assignments to data do not change this value.
     */
    private val successful: Boolean = data != null

    override fun isSuccessful(): Boolean {
        return successful
    }
}
