package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

@SuppressWarnings("all")
public class UpdateActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();


  public UpdateActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, UpdateActivity.class);
  }

  /**
   * Return Intent by putting and returning all bundler arguments set by the builder.
   * @return Intent.
   */
  public Intent build() {
    // Copies whatever the bundler holds into the intent, which is empty when no arguments were
    // set. Every call returns the same Intent instance.
    intent.putExtras(bundler.get());
    return intent;
  }

}
