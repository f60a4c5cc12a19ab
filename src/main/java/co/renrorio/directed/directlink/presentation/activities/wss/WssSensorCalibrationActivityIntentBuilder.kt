package co.renrorio.directed.directlink.presentation.activities.wss

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `WssSensorCalibrationActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent = Intent(context, WssSensorCalibrationActivity::class.java)

  private val bundler: Bundler = Bundler.create()

  /**
   * Returns the [Intent] for [WssSensorCalibrationActivity],
   * injected with the fields passed in the builder.
   */
  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
