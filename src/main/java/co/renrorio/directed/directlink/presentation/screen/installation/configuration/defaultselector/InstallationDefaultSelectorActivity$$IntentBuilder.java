/*
 * Builds the Intent that starts InstallationDefaultSelectorActivity with its one required extra.
 * configurationFeature puts the Parceler-wrapped feature into the Bundler and returns AllSet. Only
 * AllSet offers build(), which copies the bundle onto the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class InstallationDefaultSelectorActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationDefaultSelectorActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationDefaultSelectorActivity.class);
  }

  public AllSet configurationFeature(ConfigurationFeature mConfigurationFeature) {
    // This key matches the activity's EXTRA_CONFIGURATION_FEATURE.
    bundler.put("configurationFeature", Parcels.wrap(mConfigurationFeature));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
