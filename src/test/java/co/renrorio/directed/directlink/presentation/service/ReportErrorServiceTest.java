/*
 * Checks that an error handed to `ErrorReportingSubscriber.onError` ends up as a report at the
 * back end. After a login, the subscriber starts `ReportErrorService`. The test takes that started
 * Intent from Robolectric, runs the service on it by hand, and waits until the back end holds one
 * more error report than before.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.await;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.logIn;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An error a screen's subscriber gets is sent by ReportErrorService to the back end. */
@RunWith(RobolectricTestRunner.class)
public class ReportErrorServiceTest {

    /**
     * Set once in `hosts` before any test runs. The test reads its error-report list before and
     * after the report is sent.
     */
    static BackendStandIn backend;

    @BeforeClass
    public static void hosts() throws Exception {
        backend = BackendStandIn.shared();
    }

    @Test
    public void errorReportReachesBackEnd() throws Exception {
        logIn("installer@example.com", "Passw0rd!");
        // Waits until the login has produced a next Intent, so the session exists before the
        // report is sent.
        await(() -> next() != null);
        // Counting the existing reports first lets the new one be found by index, whatever earlier
        // tests left behind.
        int before = backend.errorReports().size();

        new ErrorReportingSubscriber<Void>(RuntimeEnvironment.getApplication())
                .onError(new DirectedException(DirectedErrorCodes.VIN_NOT_FOUND, "no such VIN"));
        // Robolectric records started services instead of running them, so the next one must be
        // `ReportErrorService`.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReportErrorService.class.getName(), report.getComponent().getClassName());
        // Creates the IntentService and calls `handleIntent` with the captured Intent, which is
        // where the report is actually sent in this test.
        Robolectric.buildIntentService(ReportErrorService.class, report).create().handleIntent();

        await(() -> backend.errorReports().size() > before);
        // The report at index `before` is the new one, and its text must contain "430".
        assertTrue(backend.errorReports().get(before).toString().contains("430"));
    }
}
