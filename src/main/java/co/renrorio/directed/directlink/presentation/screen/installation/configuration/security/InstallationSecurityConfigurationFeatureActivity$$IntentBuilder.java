/*
 * Builds the explicit Intent that opens the security feature configuration screen. The constructor
 * fixes the target activity, and build attaches the bundler's extras to that same intent before
 * returning it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSecurityConfigurationFeatureActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public InstallationSecurityConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationSecurityConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
