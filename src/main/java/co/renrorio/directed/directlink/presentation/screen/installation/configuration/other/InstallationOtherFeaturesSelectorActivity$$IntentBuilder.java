/*
 * Builds an explicit Intent for InstallationOtherFeaturesSelectorActivity; build adds the
 * bundler's extras, and no setter here puts any into the bundler.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationOtherFeaturesSelectorActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public InstallationOtherFeaturesSelectorActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationOtherFeaturesSelectorActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
