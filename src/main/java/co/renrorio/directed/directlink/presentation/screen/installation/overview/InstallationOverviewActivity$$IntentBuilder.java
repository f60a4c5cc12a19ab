/*
 * Each builder makes one explicit intent up front, and build() merges the bundler's extras into
 * it; no code here adds extras to the bundler.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationOverviewActivity.
 */
public class InstallationOverviewActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationOverviewActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationOverviewActivity.class);
  }

  public Intent build() {
    // build() returns that same intent object on every call, adding the extras to it again each
    // time.
    intent.putExtras(bundler.get());
    return intent;
  }
}
