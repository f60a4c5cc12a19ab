/*
 * Suspending extension on the search screen that refreshes the user session with the given
 * credentials; on success it retries the product request through retryApi, and on failure it hides
 * loading instead of retrying.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import co.renrorio.directed.directlink.presentation.components.UserSessionManager

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest

import timber.log.Timber

internal suspend fun SearchDs4ThDevices.refreshSession(user: String, pass: String, product: DTProductRequest) {

    val manager = UserSessionManager()
    val success = manager.updateSession(user, pass)

    if (success){
        Timber.d("APP refresh Session Success")
        retryApi(product)
    }else{
        hideLoading()
        Timber.d("APP refresh Session Error")
    }
}
