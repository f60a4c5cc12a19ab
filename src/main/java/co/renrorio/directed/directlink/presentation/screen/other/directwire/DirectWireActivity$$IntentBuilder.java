/*
 * Builds the Intent that starts DirectWireActivity, storing the Vehicle wrapped by Parceler under
 * the key "vehicle"; build() is only reachable through the AllSet returned by vehicle(), so the
 * extra is always set first.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.parceler.Parcels;

/**
 * Auto-generated Intent builder.
 */
public class DirectWireActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public DirectWireActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, DirectWireActivity.class);
  }

  public AllSet vehicle(Vehicle vehicle) {
    bundler.put("vehicle", Parcels.wrap(vehicle));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
