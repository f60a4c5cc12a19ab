/*
 * Builds the launch Intent for the solution products screen as a fixed chain: firmwaresBySolution
 * first, then vehicle, then build. Each step returns a new inner object that writes into the
 * shared outer Intent and Bundler. The keys match the activity's InjectExtra names.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

public class SearchSolutionProductsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler;

  public SearchSolutionProductsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionProductsActivity.class);
    bundler = Bundler.create();
  }

  public AfterSettingFirmwaresBySolution firmwaresBySolution(LinkedHashMap<Solution, List<Firmware>> firmwaresBySolution) {
    // The whole map, with each solution and its firmware list, is wrapped as one Parcelable under
    // a single key.
    bundler.put("firmwaresBySolution", Parcels.wrap(firmwaresBySolution));
    return new AfterSettingFirmwaresBySolution();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingFirmwaresBySolution {
    public AllSet vehicle(Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new AllSet();
    }
  }
}
