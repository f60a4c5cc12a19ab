/*
 * Builds an explicit Intent that opens the data bus configuration activity. The Bundler gathers
 * extras, and build() copies them into the Intent, so add extras before calling build().
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationDataBusConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public InstallationDataBusConfigurationFeatureActivity$$IntentBuilder(Context context) {
    this.bundler = Bundler.create();
    this.intent = new Intent(context, InstallationDataBusConfigurationFeatureActivity.class);
  }

  public Intent build() {
    // The bundle is copied into the Intent only here, so the Intent holds no extras until build()
    // runs.
    intent.putExtras(bundler.get());
    return this.intent;
  }
}
