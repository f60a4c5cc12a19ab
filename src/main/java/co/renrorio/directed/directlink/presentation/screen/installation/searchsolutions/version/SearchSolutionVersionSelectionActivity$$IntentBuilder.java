/*
 * Builds the Intent that opens SearchSolutionVersionSelectionActivity, with its extras set in a
 * fixed order: firmwares, then vehicle, then build. Each step returns an inner-class object whose
 * only method is the next step, so build is reachable only after both extras are in the shared
 * Bundler. The keys match the activity's @InjectExtra names.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.parceler.Parcels;

public class SearchSolutionVersionSelectionActivity$$IntentBuilder {
  private Bundler bundler;
  private Intent intent;

  public SearchSolutionVersionSelectionActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, SearchSolutionVersionSelectionActivity.class);
  }

  public SearchSolutionVersionSelectionActivity$$IntentBuilder.AfterSettingFirmwares firmwares(
      Parcelable mFirmwares) {
    // The firmwares are stored as given, and the activity reads them with Parcels.unwrap. The
    // caller must therefore pass a Parcels-wrapped list.
    this.bundler.put("firmwares", mFirmwares);
    return new SearchSolutionVersionSelectionActivity$$IntentBuilder.AfterSettingFirmwares();
  }

  public class AfterSettingFirmwares {
    public SearchSolutionVersionSelectionActivity$$IntentBuilder.AllSet vehicle(Vehicle mVehicle) {
      bundler.put("vehicle", Parcels.wrap(mVehicle));
      return new SearchSolutionVersionSelectionActivity$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // The extras are copied into the Intent only at this point, so nothing set earlier in the
      // chain reaches the Intent until build runs.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
