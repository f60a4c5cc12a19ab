/*
 * Starts a login by building a DTLoginRequest from the email and password plus fixed values. It
 * returns ApiObservablesManager's Single for the login response.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTLoginRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login.DTLoginResponse

import io.reactivex.Single

import timber.log.Timber

class SessionManager{
    fun performThSessionUpdate(email:String, password: String): Single<DTLoginResponse>{
        Timber.d("Performing TH login using email [%s].", email)
        // Each call creates its own ApiObservablesManager.
        return ApiObservablesManager().loginUser(DTLoginRequest(email, password, 75, "1.0.0", 223, 1, "COMMON_APPS_Login9_AN", "", false))
    }
}
