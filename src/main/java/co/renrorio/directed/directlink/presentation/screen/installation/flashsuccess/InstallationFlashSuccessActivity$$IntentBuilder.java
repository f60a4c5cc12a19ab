/*
 * Wraps one explicit intent for the flash success activity, together with an extras bundler that
 * starts empty.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationFlashSuccessActivity.
 */
public class InstallationFlashSuccessActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationFlashSuccessActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationFlashSuccessActivity.class);
  }

  public Intent build() {
    // With no setters to fill the bundler, build adds an empty extras bundle. Calling build twice
    // returns the same intent object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
