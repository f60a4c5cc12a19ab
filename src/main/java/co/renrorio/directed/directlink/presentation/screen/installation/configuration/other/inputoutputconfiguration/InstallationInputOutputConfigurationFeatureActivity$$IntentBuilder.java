/*
 * Builds the explicit Intent that opens the input/output configuration activity, copying whatever
 * extras the bundler holds into it when build is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationInputOutputConfigurationFeatureActivity.class);
  }

  public Intent build() {
    // Extras are copied in only at this point, so with an empty bundler the Intent carries just
    // its target class.
    intent.putExtras(bundler.get());
    return intent;
  }
}
