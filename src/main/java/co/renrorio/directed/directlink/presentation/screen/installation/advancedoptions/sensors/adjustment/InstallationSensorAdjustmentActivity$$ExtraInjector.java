/*
 * Fills two extras-backed fields of an InstallationSensorAdjustmentActivity. Each value is read by
 * key through the finder and must be present. It is unwrapped from a Parceler Parcelable before it
 * is stored.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import com.f2prateek.dart.Dart.Finder;

public class InstallationSensorAdjustmentActivity$$ExtraInjector {
  public static void inject(Finder finder, final InstallationSensorAdjustmentActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "sensorChannel");
    // A missing extra throws IllegalStateException. The channel is checked first, so if both
    // extras are missing the message names sensorChannel.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'sensorChannel' for field 'mShockSensorChannel' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mShockSensorChannel = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "shockSensor");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'shockSensor' for field 'mShockSensor' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mShockSensor = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
