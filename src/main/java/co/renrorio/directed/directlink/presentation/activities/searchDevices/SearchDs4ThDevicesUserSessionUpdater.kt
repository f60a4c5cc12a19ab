/*
 * Takes a list of users, stores the last user's name and password in the two shared references,
 * and asks the search screen to open a new session for the product when that stored name is not
 * empty.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class SearchDs4ThDevicesUserSessionUpdater(
    private val userRef: Ref.ObjectRef<String>,
    private val passRef: Ref.ObjectRef<String>,
    private val searchDs4ThDevices: SearchDs4ThDevices,
    private val product: DTProductRequest
) : (List<ThUser>) -> Unit {
    override fun invoke(it: List<ThUser>) {
        // Each pass overwrites both references, so only the last user is kept, and an empty list
        // leaves their earlier values unchanged.
        for (user in it) {
            userRef.element = user.username
            passRef.element = user.password
        }

        Timber.d("APP fetch user ${userRef.element}")
        if (userRef.element.isNotEmpty()) {
            searchDs4ThDevices.getNewSession(userRef.element, passRef.element, product)
        }
    }
}
