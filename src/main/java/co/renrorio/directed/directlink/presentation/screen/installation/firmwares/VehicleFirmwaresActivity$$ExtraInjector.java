/*
 * Reads the launch extra keyed pairingScreenTarget from the given source through the finder and
 * stores it on the activity. It refuses to continue when that extra is missing.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart.Finder;

public class VehicleFirmwaresActivity$$ExtraInjector {
  public static void inject(Finder finder, final VehicleFirmwaresActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    // A missing key throws IllegalStateException instead of leaving the field null. The cast below
    // also fails if the extra holds another type.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mPairingScreenTarget = (PairingScreenTarget) object;
  }
}
