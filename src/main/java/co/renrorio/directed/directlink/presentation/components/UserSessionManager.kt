/*
 * Turns an RxJava session-refresh call into a suspend function. updateSession runs the request on
 * the io scheduler and handles the result on the main thread. On success it stores the returned
 * token in the app prefs, then completes a deferred that the caller awaits. Errors resolve to
 * false instead of throwing.
 */
package co.renrorio.directed.directlink.presentation.components

import co.renrorio.directed.directlink.presentation.AndroidApplication
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.SessionManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login.DTLoginResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

class UserSessionManager {

    suspend fun updateSession(user: String, pass: String): Boolean {
        val deferedPayload = CompletableDeferred<Boolean>()
        SessionManager().performThSessionUpdate(user, pass)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            // The token is stored before the result is reported, so prefs already
                            // hold it when await returns. A response without data keeps the stored token.
                            if (it.isSuccessful() && it.data != null) updateUser(it)
                            deferedPayload.complete(it.isSuccessful())
                        },
                        {
                            // Any error in the stream becomes false, so callers never receive the
                            // exception itself.
                            deferedPayload.complete(false)
                        }
                )
        // Suspends until one of the two callbacks completes the deferred.
        return deferedPayload.await()
    }

    private fun updateUser(dtLoginResponse: DTLoginResponse) {
        Timber.d("APP User Manager updated Token")
        // Requires AndroidApplication.prefs to be initialized already, otherwise the !! throws.
        AndroidApplication.prefs!!.currentUserSessionId = dtLoginResponse.data?.token
    }
}
