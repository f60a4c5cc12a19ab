/*
 * Fills the products activity from two required Parceler-wrapped extras, "firmwaresBySolution" and
 * then "vehicle". Either one missing throws IllegalStateException naming the key and field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import com.f2prateek.dart.Dart.Finder;

public class SearchSolutionProductsActivity$$ExtraInjector {
  public static void inject(Finder finder, final SearchSolutionProductsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "firmwaresBySolution");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmwaresBySolution' for field 'mFirmwaresBySolution' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unwrapped as soon as it is found, so it is already assigned if the vehicle check below
    // fails.
    target.mFirmwaresBySolution = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
