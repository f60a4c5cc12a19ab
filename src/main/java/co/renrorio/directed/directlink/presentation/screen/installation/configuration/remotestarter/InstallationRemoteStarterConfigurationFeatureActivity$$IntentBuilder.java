/*
 * Builds the explicit Intent that opens the remote starter configuration activity and copies the
 * bundler's extras into it when build is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationRemoteStarterConfigurationFeatureActivity.class);
  }

  public Intent build() {
    // Extras are copied in only here, so with an empty bundler the Intent carries just its target
    // class.
    intent.putExtras(bundler.get());
    return intent;
  }
}
