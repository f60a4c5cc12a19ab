/*
 * Builds the Intent that launches SmartStartActivationActivity. The constructor targets the
 * activity class, and build() copies whatever the Bundler holds into the Intent's extras before
 * returning it.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

// Generated code from Henson. Do not modify!
@SuppressWarnings("ALL")
public class SmartStartActivationActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SmartStartActivationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SmartStartActivationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
