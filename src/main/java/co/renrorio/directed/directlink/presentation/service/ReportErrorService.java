/*
 * Background service that takes a reported DirectedException, its message and its stack trace, and
 * passes them to ReportErrorUseCase. onHandleIntent fills the three extra fields from the intent
 * via Dart, then prepares and runs the use case with a subscriber that only logs the outcome. The
 * extra keys must match the ones the intent builder writes.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.presentation.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;

import javax.inject.Inject;

import timber.log.Timber;

public class ReportErrorService extends DaggerIntentService {

    // Filled from the intent extras by Dart.inject()
    @InjectExtra("directedException") DirectedException mDirectedException;
    @InjectExtra("exceptionStackTraces") StackTraces mStackTraces;
    @InjectExtra("message") String mMessage;

    @Inject ReportErrorUseCase mReportErrorUseCase;

    public ReportErrorService() {
        super("ReportErrorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent has no extras to report, so the call does nothing.
        if (intent == null) {
            return;
        }

        // Must run before reportError, because the fields read there are set only by this call.
        Dart.inject(this, intent.getExtras());

        reportError(mDirectedException, mMessage, mStackTraces.getStackTraceElements());
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        // Supplies mReportErrorUseCase, which reportError dereferences.
        applicationComponent.inject(this);
    }

    private void reportError(DirectedException exception, String message,
            StackTraceElement[] stackTrace) {
        mReportErrorUseCase.prepare(exception, message, stackTrace)
                .execute(new ReportErrorSubscription());
    }

    /**
     * Static, so it keeps no reference to the service. Each callback runs the DefaultSubscriber
     * behaviour first and then only logs.
     */
    private static class ReportErrorSubscription extends DefaultSubscriber<Void> {

        @Override
        public void onNext(Void ignore) {
            super.onNext(ignore);
            Timber.d("Reported an exception to server. (onNext)");
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Timber.d("Reported an exception to server. (onCompleted)");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e, "There was a problem trying to report error to server.");
        }
    }
}
