/*
 * Builds the Intent that opens InstallationSystemTypeActivity. The constructor fixes the target
 * class, and screenTarget stores the chosen target in a Bundler under "screenTarget", the same key
 * the activity's @InjectExtra field reads. build then copies those bundled extras into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSystemTypeActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationSystemTypeActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, InstallationSystemTypeActivity.class);
  }

  public InstallationSystemTypeActivity$$IntentBuilder screenTarget(InstallationScreenTarget mInstallationScreenTarget) {
    bundler.put("screenTarget", mInstallationScreenTarget);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
