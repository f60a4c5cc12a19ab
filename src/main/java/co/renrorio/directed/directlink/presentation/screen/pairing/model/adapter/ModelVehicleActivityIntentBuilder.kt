/*
 * Builds an intent that opens ModelVehicleActivity; build attaches whatever extras the bundler
 * holds, and this class adds none itself.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `ModelVehicleActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent = Intent(context, ModelVehicleActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }

}
