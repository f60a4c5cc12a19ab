/*
 * Copies the optional isKey2GoLogAlreadyPresent extra onto the activity's flag when it is present.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import com.f2prateek.dart.Dart.Finder;

public class GenerateKey2GoActivity$$ExtraInjector {
  public static void inject(Finder finder, final GenerateKey2GoActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "isKey2GoLogAlreadyPresent");
    // Absence is not an error here; the field just keeps its prior value.
    if (object != null) {
      target.mIsKey2GoLogAlreadyPresent = (Boolean) object;
    }
  }
}
