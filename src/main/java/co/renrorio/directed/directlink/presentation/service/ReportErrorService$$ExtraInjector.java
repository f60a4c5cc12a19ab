/*
 * Fills ReportErrorService from three required extras: the exception, its stack traces and a
 * message. Each missing key throws IllegalStateException. The checks run in order, so fields read
 * before the missing one are already set.
 */
package co.renrorio.directed.directlink.presentation.service;

import com.f2prateek.dart.Dart.Finder;

public class ReportErrorService$$ExtraInjector {
  public static void inject(Finder finder, final ReportErrorService target, Object source) {
    Object object;
    object = finder.getExtra(source, "directedException");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'directedException' for field 'mDirectedException' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The exception is cast directly, so it must arrive as a DirectedException object.
    target.mDirectedException = (com.ixsafen.voxxware.ble.exceptions.DirectedException) object;
    object = finder.getExtra(source, "exceptionStackTraces");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'exceptionStackTraces' for field 'mStackTraces' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The stack traces arrive Parceler-wrapped and are unwrapped back into their model.
    target.mStackTraces = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "message");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'message' for field 'mMessage' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A plain cast, so a non-String extra throws ClassCastException.
    target.mMessage = (String) object;
  }
}
