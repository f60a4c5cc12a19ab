/*
 * Subscriber that turns DirectedException errors into a background error report. onError builds a
 * message from ErrorMessageFactory and the error code, packs it with the exception and its stack
 * trace into a ReportErrorService intent, and starts that service. Any other error is dropped
 * without a report.
 */
package co.renrorio.directed.directlink.presentation.subscriber;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;
import co.renrorio.directed.directlink.presentation.navigation.Henson;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;

import javax.annotation.OverridingMethodsMustInvokeSuper;

import timber.log.Timber;

public class ErrorReportingSubscriber<T> extends DefaultSubscriber<T> {

    private final Context mContext;

    public ErrorReportingSubscriber(Context context) {
        mContext = context;
    }

    /**
     * Subclasses that override onError must call super, or the reporting done here is skipped.
     */
    @OverridingMethodsMustInvokeSuper
    @Override public void onError(Throwable throwable) {

        // Only directed exceptions are reported
        if (!(throwable instanceof DirectedException)) {
            return;
        }

        // Gives the factory text followed by the code in parentheses; for example, text "Timeout"
        // with code 7 gives "Timeout (7)".
        String message = String.format("%s (%s)", ErrorMessageFactory.create(mContext, throwable),
                ((DirectedException) throwable).getErrorCode().getCode());

        Intent intent = Henson.with(mContext)
                .gotoReportErrorService()
                .directedException((DirectedException) throwable)
                .exceptionStackTraces(new StackTraces(throwable.getStackTrace()))
                .message(message)
                .build();

        try {
            // An exception from startService is logged instead of propagating out of onError.
            mContext.startService(intent);
        } catch (Exception e) {
            Timber.e(e, "There was an error trying to start the error reporting service");
        }
    }


    public final Context getContext() {
        // Throws IllegalStateException when the constructor was given null.
        Preconditions.checkState(mContext != null, "Context is null, did you forget to set it in the constructor?");
        return mContext;
    }
}
