/*
 * Builds the Intent that opens ActivityTerms, carrying the extras collected in a Bundler.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

// region Intent builder
open class `ActivityTerms$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, ActivityTerms::class.java)
    private val bundler: Bundler = Bundler.create()

    /**
     * Copies the bundled extras onto the same Intent on each call and returns that instance.
     */
    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
