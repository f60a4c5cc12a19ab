/*
 * Builds the launch Intent for the application guide screen as a fixed chain: firmware first, then
 * vehicle, then build. Each step returns a new inner-class object that writes into the same outer
 * Intent and Bundler, so only a caller that has set both values can reach build. The "firmware"
 * and "vehicle" keys match the activity's injected extras.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.parceler.Parcels;

public class SearchSolutionsApplicationGuideActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler;

  public SearchSolutionsApplicationGuideActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionsApplicationGuideActivity.class);
    bundler = Bundler.create();
  }

  public AfterSettingFirmware firmware(Firmware firmware) {
    // Parcels.wrap turns the model into a Parcelable so that the Bundle can carry it.
    bundler.put("firmware", Parcels.wrap(firmware));
    return new AfterSettingFirmware();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingFirmware {
    public AllSet vehicle(Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new AllSet();
    }
  }
}
