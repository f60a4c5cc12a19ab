/*
 * Unwraps the required "firmware" and "vehicle" extras into the application guide activity. A
 * missing extra throws IllegalStateException, and the fields are assigned in order, firmware
 * first.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import com.f2prateek.dart.Dart.Finder;

public class SearchSolutionsApplicationGuideActivity$$ExtraInjector {
  public static void inject(Finder finder, final SearchSolutionsApplicationGuideActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "firmware");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmware' for field 'mFirmware' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmware = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Same unwrapping as for firmware; only reached when the firmware extra was present.
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
