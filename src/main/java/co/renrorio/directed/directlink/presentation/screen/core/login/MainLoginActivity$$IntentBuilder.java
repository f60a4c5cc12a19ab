package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds an explicit intent that opens MainLoginActivity. Nothing here puts extras into the bundler.
 */
public class MainLoginActivity$$IntentBuilder {
    private Bundler bundler = Bundler.create();
    private Intent intent;

    public MainLoginActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, MainLoginActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
