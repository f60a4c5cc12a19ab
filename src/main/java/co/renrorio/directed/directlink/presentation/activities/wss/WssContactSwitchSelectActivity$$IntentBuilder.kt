/*
 * Builds the Intent that starts WssContactSwitchSelectActivity; no extras are set here, and
 * build() attaches the bundler's contents to one shared Intent and returns it.
 */
package co.renrorio.directed.directlink.presentation.activities.wss

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `WssContactSwitchSelectActivity$$IntentBuilder`(context: Context) {

    private var intent: Intent = Intent(context,
            WssContactSwitchSelectActivity::class.java)
    private var bundler: Bundler = Bundler.create()

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
