/*
 * Copies the optional "screenTarget" extra into the system-type activity. A missing extra is
 * skipped rather than failing, and the field stays as it was.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart.Finder;

public class InstallationSystemTypeActivity$$ExtraInjector {
  public static void inject(Finder finder, final InstallationSystemTypeActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "screenTarget");
    if (object != null) {
      target.mInstallationScreenTarget = (InstallationScreenTarget) object;
    }
  }
}
