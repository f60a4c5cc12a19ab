/*
 * Reads the required "vehicle" extra into DirectWireActivity.mVehicle and throws
 * IllegalStateException when it is absent.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import com.f2prateek.dart.Dart.Finder;

public class DirectWireActivity$$ExtraInjector {
  public static void inject(Finder finder, final DirectWireActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra must be a Parceler-wrapped Parcelable; Parcels.unwrap turns it back into the
    // model.
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
