/*
 * Builds the Intent that opens FirmwareRevisionHistoryActivity with its firmware extra. firmware
 * stores the value and returns AllSet, whose build copies the bundle into the Intent, so build can
 * only be reached after firmware is set.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class FirmwareRevisionHistoryActivity$$IntentBuilder {

  private Intent intent;
  private Bundler bundler;

  public FirmwareRevisionHistoryActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, FirmwareRevisionHistoryActivity.class);
    this.bundler = Bundler.create();
  }



  /** Set {@code mFirmware}. */
  public FirmwareRevisionHistoryActivity$$IntentBuilder.AllSet firmware(Firmware firmware) {
    // Parcels.wrap makes the Firmware parcelable; the key must match the activity's
    // @InjectExtra("firmware").
    bundler.put("firmware", Parcels.wrap(firmware));
    return new FirmwareRevisionHistoryActivity$$IntentBuilder.AllSet();
  }



  public class AllSet {

    public Intent build() {
      // Every AllSet shares this intent and bundler, so calling build twice returns the same
      // Intent.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
