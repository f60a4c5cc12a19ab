/*
 * Builds the explicit Intent that opens the feature category screen. build attaches the bundler's
 * extras to the intent created in the constructor and returns that same instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationFeaturesConfigurationActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public InstallationFeaturesConfigurationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationFeaturesConfigurationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
