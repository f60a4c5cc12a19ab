/*
 * Builds the Intent that starts SearchSolutionsDetailsActivity. It takes the firmware first, then
 * the vehicle, and only after both offers build. Each value is wrapped with Parcels before it goes
 * into the bundle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.parceler.Parcels;

public class SearchSolutionsDetailsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SearchSolutionsDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionsDetailsActivity.class);
  }

  /**
   * Each step returns the next step's type, so build cannot be reached without both extras. The
   * keys must match the activity's InjectExtra names.
   */
  public AfterSettingFirmware firmware(Firmware value) {
    bundler.put("firmware", Parcels.wrap(value));
    return new AfterSettingFirmware();
  }

  public class AfterSettingFirmware {
    public AllSet vehicle(Vehicle value) {
      bundler.put("vehicle", Parcels.wrap(value));
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
