/*
 * Builds an explicit Intent for PreviousInstallationsActivity; no extras are put into the bundler.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts PreviousInstallationsActivity.
 */
public class PreviousInstallationsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public PreviousInstallationsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PreviousInstallationsActivity.class);
  }

  public Intent build() {
    // The same Intent instance is filled and returned on every build call.
    intent.putExtras(bundler.get());
    return intent;
  }
}
