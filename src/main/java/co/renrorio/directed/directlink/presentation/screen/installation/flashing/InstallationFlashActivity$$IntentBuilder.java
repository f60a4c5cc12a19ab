/*
 * Builds the Intent that opens InstallationFlashActivity, gathering extras in a Bundler and
 * copying them into the intent only when build() is called; this builder adds no extras, so the
 * copied bundle is empty.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Intent Builder for the InstallationFlashActivity class.
 */
@SuppressWarnings("ALL")
public class InstallationFlashActivity$$IntentBuilder {

    private Intent intent;
    private Bundler bundler;

    public InstallationFlashActivity$$IntentBuilder(Context context) {

        this.bundler = Bundler.create();
        this.intent = new Intent(context, InstallationFlashActivity.class);
    }



    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
