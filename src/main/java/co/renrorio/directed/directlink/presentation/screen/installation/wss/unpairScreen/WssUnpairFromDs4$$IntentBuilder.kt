/*
 * Builds the launch intent for WssUnpairFromDs4 in two steps: pairingScreenTarget puts the value
 * into a bundle under the "pairingScreenTarget" key, and the returned AllSet step copies that
 * bundle into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen

import android.content.Context
import android.content.Intent
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import com.f2prateek.dart.henson.Bundler

/**
 * Builds the intent that starts [WssUnpairFromDs4].
 */
public class `WssUnpairFromDs4$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, WssUnpairFromDs4::class.java)

    private val bundler = Bundler.create()

    public fun pairingScreenTarget(pairingScreenTarget: PairingScreenTarget): AllSet {
        bundler.put("pairingScreenTarget", pairingScreenTarget)

        return AllSet()
    }

    public inner class AllSet {
        public fun build(): Intent {
            // The intent is a single field, so each build call adds the current bundle to the same
            // Intent object and returns that object.
            intent.putExtras(bundler.get())

            return intent
        }
    }
}
