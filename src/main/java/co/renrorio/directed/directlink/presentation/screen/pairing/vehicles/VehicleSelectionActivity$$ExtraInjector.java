/*
 * Fills VehicleSelectionActivity from three required extras. "pairingScreenTarget" is cast
 * directly, while "vehicle" and "vehicles" are unwrapped with Parceler. The checks run in order,
 * so the first missing key throws IllegalStateException with the earlier fields already set.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import com.f2prateek.dart.Dart.Finder;

public class VehicleSelectionActivity$$ExtraInjector {
  public static void inject(Finder finder, final VehicleSelectionActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mPairingScreenTarget = (co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget) object;
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Parcels.unwrap turns the Parceler-wrapped Parcelable back into the vehicle model.
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "vehicles");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicles' for field 'mVehicles' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The list arrives as a single wrapped Parcelable and is unwrapped the same way.
    target.mVehicles = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
