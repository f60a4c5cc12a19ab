/*
 * Builds the explicit Intent that starts ActivitySettings, carrying no extras.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `ActivitySettings$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        this.bundler = Bundler.create()
        this.intent = Intent(context, ActivitySettings::class.java)
    }

    /**
     * Copies the bundler's extras in and returns the same Intent on each call.
     */
    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
