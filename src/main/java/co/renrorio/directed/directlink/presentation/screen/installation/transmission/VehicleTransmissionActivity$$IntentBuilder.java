/*
 * Creates an explicit intent for VehicleTransmissionActivity when it is constructed, and build
 * merges the Bundler's extras into it. No method here adds extras, and each build returns the same
 * Intent object.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts VehicleTransmissionActivity.
 */
public class VehicleTransmissionActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public VehicleTransmissionActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleTransmissionActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
