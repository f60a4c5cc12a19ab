/*
 * Builds an Intent that opens ActivityPolicy. Any extras gathered in the Bundler are copied onto
 * that Intent when build runs.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.privacy;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ActivityPolicy$$IntentBuilder {
    //region Properties

    private Bundler bundler = Bundler.create();
    private Intent intent;

    //endregion Properties

    public ActivityPolicy$$IntentBuilder(Context context) {
        intent = new Intent(context, ActivityPolicy.class);
    }

    //region Public Functions

    public Intent build() {
        // The same Intent instance is returned on every call, and each call merges the bundle into
        // it again.
        intent.putExtras(bundler.get());
        return intent;
    }

    //endregion Public Functions
}
