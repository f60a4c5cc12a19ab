/*
 * Assembles the Intent that opens MenuActivity. build() copies the bundler's collected extras into
 * it and returns the same Intent instance on every call.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `MenuActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, MenuActivity::class.java)
    private val bundler = Bundler.create()

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
