/*
 * Builds the Intent that starts InstallationConvenienceConfigurationFeatureActivity. It takes no
 * extras, so build() only copies the empty Bundler's contents onto the intent aimed at that
 * activity.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationConvenienceConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
