/*
 * Builds an explicit Intent for InstallationRemoteBrandsActivity with an empty bundler; each build
 * call returns the same Intent object.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationRemoteBrandsActivity.
 */
public class InstallationRemoteBrandsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationRemoteBrandsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationRemoteBrandsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
