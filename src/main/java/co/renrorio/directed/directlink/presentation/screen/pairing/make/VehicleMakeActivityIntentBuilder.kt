/*
 * Builds an Intent for VehicleMakeActivity: the setter collects optional extras in a Bundler, and
 * build copies them onto the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make

import android.content.Context
import android.content.Intent

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.henson.Bundler

public class `VehicleMakeActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent
  private val bundler: Bundler

  init {
    intent = Intent(context, VehicleMakeActivity::class.java)
    bundler = Bundler.create()
  }

  public fun pairingScreenTarget(pairingScreenTarget: PairingScreenTarget?):
      `VehicleMakeActivity$$IntentBuilder` {
    // Stored under the key "pairingScreenTarget", which the receiving side must read with the same
    // key.
    bundler.put("pairingScreenTarget", pairingScreenTarget)
    return this
  }

  public fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
