/*
 * Builds the Intent that opens VehicleYearActivity, with the pairing target as a required extra
 * set before build becomes reachable.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year

import android.content.Context
import android.content.Intent

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.henson.Bundler

open class `VehicleYearActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, VehicleYearActivity::class.java)

    fun pairingScreenTarget(mPairingScreenTarget: PairingScreenTarget): AllSet {
        // This key must match the @InjectExtra key in VehicleYearActivity, or the activity's
        // lateinit field stays unset.
        bundler.put("pairingScreenTarget", mPairingScreenTarget)
        return AllSet()
    }

    inner open class AllSet {
        fun build(): Intent {
            // Copies the bundled extras into the single intent this builder holds, so each build
            // call returns that same instance.
            intent.putExtras(bundler.get())
            return intent
        }

    }
}
