/*
 * Builds the Intent that starts VehicleSelectionActivity. The nested step classes force the caller
 * to give the pairing screen target, then the vehicle, then the vehicle list, and only after that
 * is build available. Each step puts one extra into the shared bundler under the key that the
 * activity's @InjectExtra fields read. The vehicle and the list are wrapped with Parceler.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import org.parceler.Parcels;

public class VehicleSelectionActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public VehicleSelectionActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleSelectionActivity.class);
  }

  public VehicleSelectionActivity$$IntentBuilder.AfterSettingPairingScreenTarget pairingScreenTarget(
      PairingScreenTarget mPairingScreenTarget) {
    bundler.put("pairingScreenTarget", mPairingScreenTarget);

    return new VehicleSelectionActivity$$IntentBuilder.AfterSettingPairingScreenTarget();
  }

  public class AfterSettingPairingScreenTarget {
    public VehicleSelectionActivity$$IntentBuilder.AfterSettingVehicle vehicle(Vehicle value$) {
      bundler.put("vehicle", Parcels.wrap(value$));

      return new VehicleSelectionActivity$$IntentBuilder.AfterSettingVehicle();
    }
  }

  public class AfterSettingVehicle {
    public VehicleSelectionActivity$$IntentBuilder.AllSet vehicles(List<Vehicle> value$) {
      bundler.put("vehicles", Parcels.wrap(value$));

      return new VehicleSelectionActivity$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // The collected extras are copied into the intent only at this point, and every call returns
      // the same Intent instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
