/*
 * Two tests cover the flash step. The first runs Ds4Installation.installed() and checks the bytes
 * in the module's nvfs entries, a single flash, and the newest installation record at the back
 * end. It then keeps announcing the Key2Go log until the Key2Go screen is launched. The second
 * builds the presenter alone. A PublishSubject the test drives stands in for the write's events,
 * and a dynamic proxy records each view method called, so the test can emit events and check which
 * view calls followed.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.subjects.PublishSubject;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.WriteInstallationEvent;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Save on the overview writes the installation to the module (system type, remote, the
 * transmission and temperature sensor behind the back end's signature, the features), flashes the
 * firmware, stores the installation at the back end, then waits for the module's Key2Go log and
 * opens the Key2Go generation with it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationFlashActivityTest {

    /**
     * Runs once, before any test, so each test sees the hosts Ds4Installation prepares.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    @Test
    public void saveWritesFlashesStoresAndGoesToKey2Go() throws Exception {
        Ds4Installation.installed();
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        // The newest record is taken as the one this save stored, so with three records stored is
        // 2.
        int stored = BackendStandIn.shared().installations().size() - 1;
        // assertArrayEquals compares contents, so each entry must hold exactly these bytes.
        assertArrayEquals(new byte[]{1}, ds4.nvfs.get("SYS_TYPE"));
        assertArrayEquals(new byte[]{0x1B, 0x59}, ds4.nvfs.get("RFID")); // remote 7001
        assertArrayEquals(new byte[]{0}, ds4.nvfs.get("_MANUAL"));     // automatic
        assertArrayEquals(new byte[]{0}, ds4.nvfs.get("TEMPSENS"));    // "No sensor"
        assertTrue(ds4.nvfs.containsKey("FEAT_FW_FD3"));
        // Exactly one flash, so a second flash would fail the test.
        assertEquals(1, ds4.flashes);
        JsonObject installation = BackendStandIn.shared().installations().get(stored);
        // The back end record holds its values as JSON, read here as strings.
        assertEquals("9101", installation.get("FIRMWAREID").getAsString());
        assertEquals("true", installation.get("ISWRITESUCCESS").getAsString());

        // A one-element array lets the lambda keep the intent it found across polls.
        Intent[] key2Go = new Intent[1]; // the module announces its log until the flash screen, listening by then, reacts
        Ds4Installation.await(() -> {
            // The 32-byte log is re-sent on each poll until an intent appears, since an
            // announcement sent before the screen listens has no effect.
            if (key2Go[0] == null) ds4.key2GoReady(new byte[32]);
            // Once an intent is held, the poll succeeds at once; otherwise it asks for the next
            // launched intent and keeps it.
            return key2Go[0] != null || (key2Go[0] = Ds4Installation.next()) != null;
        });
        assertEquals(GenerateKey2GoActivity.class.getName(), key2Go[0].getComponent().getClassName());
        // The Key2Go screen is told the log is already present.
        assertTrue(key2Go[0].getBooleanExtra("isKey2GoLogAlreadyPresent", false));
    }

    /** A write that fails while the firmware is fetched marks the firmware row failed, as a redraw at that stage does. */
    @Test
    public void failureWhileFetchingFirmwareMarksTheFirmwareRow() throws Exception {
        // The application's executors are used, so the use case runs on the app's own threads.
        ApplicationComponent component = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        PublishSubject<WriteInstallationEvent> events = PublishSubject.create();
        // All other dependencies are null; the subclass returns the test's subject, so the only
        // events are those the test emits.
        WriteInstallationUseCase write = new WriteInstallationUseCase(null, null, null, null, null, null, null, null, null,
                component.threadExecutor(), component.postExecutionThread()) {
            @Override
            protected Observable<WriteInstallationEvent> buildUseCaseObservable() {
                return events;
            }
        };
        List<String> calls = new ArrayList<>();
        // Every call is recorded by name; context() returns the application and all others return
        // null. A view method with a primitive return type would throw when called, because Java
        // cannot unbox that null.
        InstallationFlashView view = (InstallationFlashView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{InstallationFlashView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("context") ? RuntimeEnvironment.getApplication() : null;
                });
        new InstallationFlashPresenter(new Installation(), new Vehicle(), write, null).onViewCreated(view);
        // A PublishSubject drops events sent before anyone subscribes, so the test waits for the
        // presenter's subscription first.
        Ds4Installation.await(events::hasObservers);
        events.onNext(WriteInstallationEvent.fetchingFirmware());
        // The fetching stage must reach the view before the error, so the failure happens at that
        // stage.
        Ds4Installation.await(() -> calls.contains("setFirmwareInProgress"));
        events.onError(new IOException("offline"));
        Ds4Installation.await(() -> calls.contains("showWriteInstallationFailed"));
        assertTrue(calls.contains("setFirmwareFail"));
        // Only the firmware row is marked failed; the features row is not.
        assertFalse(calls.contains("setFeatureFail"));
    }
}
