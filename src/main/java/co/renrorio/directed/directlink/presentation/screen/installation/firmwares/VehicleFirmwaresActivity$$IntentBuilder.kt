/*
 * Builds the launch Intent for VehicleFirmwaresActivity. pairingScreenTarget stores the target in
 * a Bundler under "pairingScreenTarget", and build copies the collected extras onto the Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares

import android.content.Context
import android.content.Intent
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import com.f2prateek.dart.henson.Bundler

class `VehicleFirmwaresActivity$$IntentBuilder`(context: Context) {
  private val bundler = Bundler.create()
  private val intent: Intent = Intent(context, VehicleFirmwaresActivity::class.java)

  fun pairingScreenTarget(mPairingScreenTarget: PairingScreenTarget): `VehicleFirmwaresActivity$$IntentBuilder` {
    bundler.put("pairingScreenTarget", mPairingScreenTarget)
    return this
  }

  /**
   * Calling build again adds the bundle a second time to the same Intent instance.
   */
  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
