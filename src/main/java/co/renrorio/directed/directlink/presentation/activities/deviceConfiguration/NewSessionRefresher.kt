/*
 * Refreshes the user session with the stored credentials as a suspending callback, then steers the
 * configuration activity by the outcome. On success it asks the activity's configuration fragment
 * for the device firmware version. On failure it only hides the loading indicator.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.UserSessionManager

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class NewSessionRefresher(private val user: String,
                          private val pass: String,
                          private val activity: Ds4CCMDeviceConfigurationActivity) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val userSessionManager = UserSessionManager()

        if (userSessionManager.updateSession(user, pass)) {
            activity.deviceConfigurationFragment.requestFirmwareVersion()
            Timber.d("APP refresh Session Success")
        } else {
            activity.hideLoading()
            Timber.d("APP refresh Session Error")
        }
    }
}
