/*
 * Reads the optional "screenTarget" extra into the smart-start activity with Dart. When the extra
 * is absent, the field keeps whatever value it already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart.Finder;

public class InstallationSmartStartActivity$$ExtraInjector {
  public static void inject(Finder finder, final InstallationSmartStartActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "screenTarget");
    if (object != null) {
      target.mInstallationScreenTarget = (InstallationScreenTarget) object;
    }
  }
}
