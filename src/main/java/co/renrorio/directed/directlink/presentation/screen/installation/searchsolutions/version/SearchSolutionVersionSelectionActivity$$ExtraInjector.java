/*
 * Copies the two required launch extras into the version-selection activity with Dart and throws
 * IllegalStateException if either is missing. Firmwares is checked first, so it is the one
 * reported when both are absent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import com.f2prateek.dart.Dart.Finder;

public class SearchSolutionVersionSelectionActivity$$ExtraInjector {
  public static void inject(Finder finder, final SearchSolutionVersionSelectionActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "firmwares");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmwares' for field 'mFirmwares' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Stored as the raw Parcelable, unlike the vehicle below, which is unwrapped with Parceler.
    target.mFirmwares = (android.os.Parcelable) object;
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
