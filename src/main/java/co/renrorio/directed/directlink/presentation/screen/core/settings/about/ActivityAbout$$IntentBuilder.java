package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds an explicit intent that opens ActivityAbout. Nothing here puts extras into the bundler.
 */
public class ActivityAbout$$IntentBuilder {
    private Bundler bundler = Bundler.create();
    private Intent intent;

    public ActivityAbout$$IntentBuilder(Context context) {
        intent = new Intent(context, ActivityAbout.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
