/*
 * Builds the Intent that starts ReportErrorService, forcing the extras to be set in a fixed order:
 * directed exception, stack traces, message, then build. Each stage is an inner class that writes
 * into the outer builder's shared Bundler, so each call's return type allows only the next step.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.exception.StackTraces;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;

import org.parceler.Parcels;

public class ReportErrorService$$IntentBuilder {
  private Intent intent;

  /**
   * Collects every extra until build copies them all into the intent with one putExtras call.
   */
  private Bundler bundler = Bundler.create();

  public ReportErrorService$$IntentBuilder(Context context) {
    intent = new Intent(context, ReportErrorService.class);
  }

  public AfterSettingDirectedException directedException(DirectedException mDirectedException) {
    bundler.put("directedException", mDirectedException);
    return new AfterSettingDirectedException();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingExceptionStackTraces {
    public AllSet message(String mMessage) {
      bundler.put("message", mMessage);
      return new AllSet();
    }
  }

  public class AfterSettingDirectedException {
    public AfterSettingExceptionStackTraces exceptionStackTraces(StackTraces mStackTraces) {
      bundler.put("exceptionStackTraces", Parcels.wrap(mStackTraces));
      return new AfterSettingExceptionStackTraces();
    }
  }
}
