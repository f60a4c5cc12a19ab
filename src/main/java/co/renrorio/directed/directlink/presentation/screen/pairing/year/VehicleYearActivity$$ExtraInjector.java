/*
 * Reads the required "pairingScreenTarget" extra into VehicleYearActivity and throws
 * IllegalStateException when it is absent.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import com.f2prateek.dart.Dart.Finder;

public class VehicleYearActivity$$ExtraInjector {
  public static void inject(Finder finder, final VehicleYearActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A direct cast, so an extra of another type throws ClassCastException.
    target.mPairingScreenTarget = (co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget) object;
  }
}
