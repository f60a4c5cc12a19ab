/*
 * Builds the explicit Intent that opens InstallationSensorChannelActivity. The Henson Bundler
 * collects the extras, none are added in this class, and build() copies the bundle into the
 * intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSensorChannelActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public InstallationSensorChannelActivity$$IntentBuilder(Context context) {
    bundler = com.f2prateek.dart.henson.Bundler.create();
    intent = new Intent(context, InstallationSensorChannelActivity.class);
  }

  /**
   * Returns the same Intent object on every call, copying the bundle's extras into it again each
   * time.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
