/*
 * Builds the Intent that opens VehicleModelActivity, collecting extras in a Bundler and copying
 * them onto the intent in build. pairingScreenTarget stores its value under the
 * "pairingScreenTarget" key, even when the value is null, and returns the builder so calls can be
 * chained.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model

import android.content.Context
import android.content.Intent
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import com.f2prateek.dart.henson.Bundler

open class `VehicleModelActivity$$IntentBuilder`(context: Context) {

    private val bundler: Bundler = Bundler.create()
    private var intent: Intent = Intent(context, VehicleModelActivity::class.java)

    open fun pairingScreenTarget(mPairingScreenTarget: PairingScreenTarget?): `VehicleModelActivity$$IntentBuilder` {
        bundler.put("pairingScreenTarget", mPairingScreenTarget)
        return this
    }

    open fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
