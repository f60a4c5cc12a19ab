/*
 * Creates an explicit intent for WriteInstallationActivity when it is constructed, and build
 * copies the Bundler's extras into it. Nothing here adds extras, and repeated builds return the
 * same Intent instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts WriteInstallationActivity.
 */
public class WriteInstallationActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public WriteInstallationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, WriteInstallationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
