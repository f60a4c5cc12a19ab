/*
 * Henson intent builder: the constructor fixes the target class, and build copies the bundler's
 * extras into the intent, but nothing here adds any.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationAdvancedOptionsActivity.
 */
public class InstallationAdvancedOptionsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationAdvancedOptionsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationAdvancedOptionsActivity.class);
  }

  /**
   * Returns the same Intent on each call, so a caller's changes to it carry over.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
