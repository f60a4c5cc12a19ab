/*
 * Builds the Intent that opens InstallationSmartStartActivity: extras collect in a Bundler and are
 * copied into the Intent only when build is called, so screenTarget must be set before build. The
 * "screenTarget" key matches the extra the activity injects.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSmartStartActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public InstallationSmartStartActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationSmartStartActivity.class);
  }

  public InstallationSmartStartActivity$$IntentBuilder screenTarget(
      InstallationScreenTarget screenTarget) {
    bundler.put("screenTarget", screenTarget);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
