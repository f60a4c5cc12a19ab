/*
 * Builds the Intent that launches InstallationMainMenuActivity; build() merges the Bundler's
 * extras into it, and no method here adds any.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `InstallationMainMenuActivity$$IntentBuilder` (context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, InstallationMainMenuActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
