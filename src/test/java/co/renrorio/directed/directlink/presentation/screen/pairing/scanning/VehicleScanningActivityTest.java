/*
 * Checks the vehicle scanning screen in two entry modes. With the DEBUG target, reached from the
 * note screen's navigation bar, the result list must show three module names and not a fourth.
 * With the NORMAL target, after a login, it must show vehicle descriptions; tapping one and
 * confirming the dialog opens the installation menu, and that vehicle is kept in the application's
 * installation component. shown() forces a layout so that rows exist before it searches their
 * text.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.bluetoothReady;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The navigation bar's debug button opens vehicle scanning, which lists the cabin modules in range. */
@RunWith(RobolectricTestRunner.class)
public class VehicleScanningActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        // @BeforeClass runs once before any test here, so both tests share these hosts; each test
        // calls ModuleClient.reset() itself.
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /**
     * Lays the list out at 1080 by 4000 pixels with EXACTLY specs so that RecyclerView binds
     * enough rows for every result, then searches their text. Without a layout pass a RecyclerView
     * has no child views to search. Each call lays the list out again, so results that arrive
     * between polls are included.
     */
    private static boolean shown(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void debugButtonOpensScanningWhichListsTheModules() throws Exception {
        // Clears module state left by the other test, since the client is installed only once per
        // class.
        ModuleClient.reset();
        bluetoothReady();
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        Vehicle vehicle = new Vehicle();
        vehicle.setNote("Push-to-start only.");
        // The note screen takes its vehicle from the application's installation component, so the
        // component must be initialised before the activity is built.
        app.initInstallationComponent(vehicle);
        Activity note = Robolectric.buildActivity(VehicleNoteActivity.class, Henson.with(app).gotoVehicleNoteActivity().build()).setup().get();
        ShadowLooper.idleMainLooper();
        note.findViewById(R.id.navigation_bar_debug_button).performClick();
        // The debug button must start scanning with screenTarget set to DEBUG, and this same
        // Intent then builds the scanning activity so that the target reaches it.
        Intent toScanning = shadowOf(app).getNextStartedActivity();
        assertEquals(VehicleScanningActivity.class.getName(), toScanning.getComponent().getClassName());
        assertEquals(ScanningScreenTarget.DEBUG, toScanning.getSerializableExtra("screenTarget"));

        Activity scanning = Robolectric.buildActivity(VehicleScanningActivity.class, toScanning).setup().get();
        RecyclerView list = scanning.findViewById(R.id.scan_results);
        // Results arrive asynchronously, so all three names are awaited together, and the
        // absent-name check below runs only after they show.
        await(() -> shown(list, "DEI-802022") && shown(list, "DEI-802023") && shown(list, "DEI-803131"));
        assertTrue(!shown(list, "DEIP8812001"));
    }

    /** With the NORMAL target each module's vehicle is looked up (by the vehicle in its XpressKit id, else by the VIN it reads); the one picked opens the installation menu. */
    @Test
    public void normalScanIdentifiesTheVehicleAndOpensInstallation() throws Exception {
        ModuleClient.reset();
        // Stored before the scan starts, so the value is already on that module when the screen
        // reads it.
        ModuleClient.module("DEI-802023").nvfs.put("XPRESSKIT_ID", new byte[]{0x23, 0x29, 0x13, (byte) 0x8A}); // firmware 9001, vehicle 5002
        bluetoothReady();
        MainLoginActivityTest.logIn("installer@example.com", "Passw0rd!");
        // Waits until the login screen has started a following screen.
        await(() -> MainLoginActivityTest.next() != null);
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // Drops the Intents queued by the login flow, so the final check reads the Intent the
        // scanning screen starts.
        shadowOf(app).clearNextStartedActivities();
        Intent intent = Henson.with(app).gotoVehicleScanningActivity().screenTarget(ScanningScreenTarget.NORMAL).build();
        Activity scanning = Robolectric.buildActivity(VehicleScanningActivity.class, intent).setup().get();
        RecyclerView list = scanning.findViewById(R.id.scan_results);
        await(() -> shown(list, "2022 Ford F-150") && shown(list, "2022 Ram 1500"));
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "2022 Ford F-150", View.FIND_VIEWS_WITH_TEXT);
        // Clicks the whole item view that contains the matched text, not the text view alone.
        list.findContainingItemView(found.get(0)).performClick();
        ShadowLooper.idleMainLooper();
        // Picking a vehicle shows a confirmation dialog, and its positive button must be pressed
        // before the installation menu opens.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(InstallationMainMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The F-150 row must leave vehicle 5001 in the installation component, so the row maps to
        // the looked-up vehicle and not just to its label.
        assertEquals(5001, app.getInstallationComponent().vehicle().getId().value());
    }
}
