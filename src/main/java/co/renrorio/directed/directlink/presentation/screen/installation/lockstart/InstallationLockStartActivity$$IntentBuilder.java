/*
 * Targets the lock start activity with an explicit intent. build copies the bundler's extras into
 * it and hands the intent out.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationLockStartActivity.
 */
public class InstallationLockStartActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationLockStartActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationLockStartActivity.class);
  }

  public Intent build() {
    // The constructor fixes the target class, so the only work left here is the extras merge. The
    // same intent comes back on every call.
    intent.putExtras(bundler.get());
    return intent;
  }
}
