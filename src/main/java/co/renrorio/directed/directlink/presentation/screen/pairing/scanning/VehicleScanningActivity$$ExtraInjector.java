/*
 * Fills VehicleScanningActivity from its extras. "screenTarget" is required and throws
 * IllegalStateException when absent; "pairingTarget" is optional.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import com.f2prateek.dart.Dart.Finder;

public class VehicleScanningActivity$$ExtraInjector {
  public static void inject(Finder finder, final VehicleScanningActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "screenTarget");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'screenTarget' for field 'mScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A direct cast, so an extra of another type throws ClassCastException.
    target.mScreenTarget = (co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget) object;
    object = finder.getExtra(source, "pairingTarget");
    // When "pairingTarget" is absent, mPairingScreenTarget keeps the value it already had.
    if (object != null) {
      target.mPairingScreenTarget = (co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget) object;
    }
  }
}
