/*
 * Requires the "firmware" extra and unwraps its Parceler wrapper into mFirmware; a missing extra
 * throws IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import com.f2prateek.dart.Dart.Finder;

public class FirmwareRevisionHistoryActivity$$ExtraInjector {
  public static void inject(Finder finder, final FirmwareRevisionHistoryActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "firmware");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmware' for field 'mFirmware' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmware = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
