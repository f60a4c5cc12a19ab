/*
 * Builds the Intent that starts InstallationRemotesActivity. Extras are collected in a Bundler and
 * copied into the intent only when build runs, so screenTarget must be set before build.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class InstallationRemotesActivity$$IntentBuilder { 
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationRemotesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationRemotesActivity.class);
  };

  public InstallationRemotesActivity$$IntentBuilder screenTarget(InstallationScreenTarget screenTarget){ bundler.put("screenTarget",screenTarget); return this; }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
