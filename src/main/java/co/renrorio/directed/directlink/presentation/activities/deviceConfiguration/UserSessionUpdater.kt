/*
 * Takes the stored users, writes their credentials into shared reference holders and starts a new
 * session on the activity when a username was found.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser

import kotlin.jvm.internal.Ref

import timber.log.Timber

class UserSessionUpdater(private val userRef: Ref.ObjectRef<String?>,
                         private val passRef: Ref.ObjectRef<String?>,
                         private val activity: Ds4CCMDeviceConfigurationActivity) : (List<ThUser>) -> Unit {

    override fun invoke(list: List<ThUser>) {
        // Each pass overwrites both holders, so for users A then B only B's username and password
        // remain.
        list.forEach {
            userRef.element = it.username
            passRef.element = it.password
        }
        Timber.d("APP fetch user ${userRef.element}")
        if (userRef.element!!.isNotEmpty()) activity.getNewSession(userRef.element!!, passRef.element!!)
    }
}
