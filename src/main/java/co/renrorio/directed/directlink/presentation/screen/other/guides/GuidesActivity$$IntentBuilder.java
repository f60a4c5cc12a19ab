/*
 * Builds an intent that starts GuidesActivity; the bundler holds no values, so each build call
 * adds an empty set of extras to the same intent.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * A type-safe wrapper for {@link GuidesActivity} API calls
 */
public class GuidesActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public GuidesActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, GuidesActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
