/*
 * Builds the Intent that starts GenerateKey2GoActivity. The optional isKey2GoLogAlreadyPresent
 * flag is collected in a Bundler and copied into the intent's extras when build is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class GenerateKey2GoActivity$$IntentBuilder {
  private final Intent intent;

  private Bundler bundler;

  public GenerateKey2GoActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, GenerateKey2GoActivity.class);
  }

  public GenerateKey2GoActivity$$IntentBuilder isKey2GoLogAlreadyPresent(
      boolean isKey2GoLogAlreadyPresent) {
    // The key must match the @InjectExtra name on the activity's field, or the flag is not read
    // back.
    bundler.put("isKey2GoLogAlreadyPresent", isKey2GoLogAlreadyPresent);
    return this;
  }

  /**
   * Returns the same Intent instance each time, with the bundled extras added again.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
