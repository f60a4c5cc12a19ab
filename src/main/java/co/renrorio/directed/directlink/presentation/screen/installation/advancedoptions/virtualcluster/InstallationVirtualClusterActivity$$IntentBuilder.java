/*
 * Henson builder for an explicit intent; nothing is put in the bundler, so build adds an empty set
 * of extras.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationVirtualClusterActivity.
 */
public class InstallationVirtualClusterActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationVirtualClusterActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationVirtualClusterActivity.class);
  }

  /**
   * Returns the same Intent on each call, so a caller's changes carry over.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
