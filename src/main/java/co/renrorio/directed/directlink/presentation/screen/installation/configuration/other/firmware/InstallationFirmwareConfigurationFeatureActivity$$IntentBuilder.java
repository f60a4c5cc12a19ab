/*
 * Builds an explicit Intent that opens the firmware configuration activity. The Bundler gathers
 * extras, and build() copies them into the Intent, so add extras before calling build().
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder(Context context) {
    this.bundler = Bundler.create();
    this.intent = new Intent(context, InstallationFirmwareConfigurationFeatureActivity.class);
  }

  public Intent build() {
    // The bundle reaches the Intent only at this point, so extras added to the bundler later are
    // lost.
    intent.putExtras(bundler.get());
    return this.intent;
  }
}
