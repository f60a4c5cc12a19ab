/*
 * Tests the vehicle identification screens against the shared back end: the Year, Make and Model
 * lists, a model screen torn down before its answer arrives, the vehicle note, and VIN scanning.
 * Several public static helpers also serve other tests. next() polls for the next started Intent,
 * logIn() signs in through the login and main menu screens, pick() waits for a list row by its
 * text, clicks it and returns the Intent started, and open() builds whatever activity an Intent
 * names. Tests chain these helpers, opening each returned Intent as the next screen. Results land
 * either in the Vehicle given to the application's installation component or in the extras of the
 * final Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scanned VIN, or Year → Make → Model, finds the vehicle over SOAP and opens the chosen target; its note is shown. */
@RunWith(RobolectricTestRunner.class)
public class VehicleIdentificationOptionsActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        // @BeforeClass runs this once for the whole class, before any test.
        BackendStandIn.shared();
    }

    /** Android creates the image loader's provider at process start; Robolectric creates providers on first use. */
    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds in all, idling the main looper so that
     * posted work runs. It fails through assertNotNull when nothing was started, and the Intent it
     * returns is removed from the queue.
     */
    public static Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        return next;
    }

    /** Logs in through the login screen (SOAP session) and the main menu (REST token). */
    static void logIn() throws InterruptedException {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("installer@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("Passw0rd!");
        login.findViewById(R.id.login_button).performClick();
        // Cleared after the login click, so the wait below ends only once a session id is stored
        // again after the main menu opens.
        AndroidApplicationKt.getPrefs().setCurrentUserSessionId(null);
        // next() supplies the Intent the login screen started, so the menu opens the way login
        // left it.
        Robolectric.buildActivity(MenuActivity.class, next()).setup();
        // Waits up to 100 polls of 50 ms for a session id. If none appears the loop simply ends,
        // and later steps fail instead.
        for (int i = 0; i < 100 && AndroidApplicationKt.getPrefs().getCurrentUserSessionId() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Waits for the list's row showing label, clicks its view clickId and returns the Intent started. */
    public static Intent pick(Activity activity, int listId, String label, int clickId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        ArrayList<View> found = new ArrayList<>();
        // Each poll idles the looper, sleeps 50 ms, and lays the list out at 1080 by 1920 so that
        // newly arrived rows bind before their text is searched. The loop stops at the first hit
        // or after 100 polls.
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        }
        // If the label never appeared, found is empty and get(0) throws IndexOutOfBoundsException.
        // Otherwise the click goes to the row itself when it carries clickId, else to its child
        // with that id.
        View row = list.findContainingItemView(found.get(0));
        (row.getId() == clickId ? row : row.findViewById(clickId)).performClick();
        return next();
    }

    public static Activity open(Intent intent) throws Exception {
        // Reflection turns the Intent's component name into a class, and asSubclass throws
        // ClassCastException if it is not an Activity. setup() then drives the activity to resumed
        // and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Returns the message text of the latest dialog, or null when there is no dialog or it has no
     * android.R.id.message view, so callers can poll until it is non-null.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void yearMakeModelOverSoapReachTheTarget() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        logIn();
        Vehicle vehicle = new Vehicle();
        // The Year, Make and Model screens are expected to write their choices into this same
        // Vehicle, which the assertions at the end read.
        app.initInstallationComponent(vehicle);
        Activity years = open(Henson.with(app).gotoVehicleYearActivity().pairingScreenTarget(PairingScreenTarget.SEARCH_SOLUTIONS).build());
        // Each pick takes the list id, the row's label and the id of the view to click, and the
        // Intent it returns opens the next screen.
        Intent toMake = pick(years, R.id.vehicle_years_list, "2023", R.id.menu_item_text);
        Intent toModel = pick(open(toMake), R.id.vehicle_makes_list, "Chevrolet", R.id.vehicle_make_menu_item);
        Intent toTarget = pick(open(toModel), R.id.vehicle_model_list, "Silverado", R.id.vehicle_model_menu_item);

        // In this build (Retrax) the model screen's target is the wiring instructions' firmware selection.
        assertEquals(VehicleFirmwaresActivity.class.getName(), toTarget.getComponent().getClassName());
        // The row was found by the label "Silverado", yet the stored model is "Silverado 1500",
        // because FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case.
        assertEquals(5004, vehicle.getId().value());
        assertEquals("Chevrolet", vehicle.getMake());
        assertEquals("Silverado 1500", vehicle.getModel());
    }

    /** Year, make and model screens show their lists, and a model screen left before its models arrive drops them, without a crash. */
    @Test
    public void listsShownAndModelScreenLeftEarlyWithoutACrash() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        logIn();
        app.initInstallationComponent(new Vehicle());
        Thread thread = Thread.currentThread();
        // The thread's handler is replaced so that a crash is recorded instead of ending the test.
        // The finally block restores it even if a step throws.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        thread.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            Activity years = open(Henson.with(app).gotoVehicleYearActivity().pairingScreenTarget(PairingScreenTarget.SEARCH_SOLUTIONS).build());
            Intent toModel = pick(open(pick(years, R.id.vehicle_years_list, "2023", R.id.menu_item_text)), R.id.vehicle_makes_list, "Chevrolet", R.id.vehicle_make_menu_item);
            Robolectric.buildActivity(VehicleModelActivity.class, toModel).create().start().resume().pause().stop().destroy(); // no idling: the answer comes after
            // Waits up to 30 polls of 100 ms, about 3 seconds, for the late answer to be
            // delivered, stopping early once a crash is recorded.
            for (int i = 0; i < 30 && crash[0] == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        // Null means the late answer was dropped without throwing on this thread.
        assertNull(crash[0]);
    }

    @Test
    public void vehicleNoteIsShownThenFirmwares() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        Vehicle vehicle = new Vehicle();
        vehicle.setNote("Push-to-start only.");
        app.initInstallationComponent(vehicle);
        // The Intent carries no vehicle, so the note shown must come from the vehicle set on the
        // installation component.
        Activity note = open(Henson.with(app).gotoVehicleNoteActivity().build());
        ShadowLooper.idleMainLooper();
        WebView web = note.findViewById(R.id.vehicle_note_web);
        // The shadow records the last loadDataWithBaseURL call, and checking for containment
        // allows markup around the note text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Push-to-start only."));
        note.findViewById(R.id.fragment_vehicle_note_next).performClick();
        assertEquals(VehicleFirmwaresActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unknownVinIsRefusedScannedVinOpensDirectWireOfItsVehicle() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        logIn();
        app.initInstallationComponent(new Vehicle());
        // Granted before the scan button is pressed, since the scanner uses the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The options screen gets its target as the enum name string in extra_target.
        Intent options = new Intent(app, VehicleIdentificationOptionsActivity.class).putExtra("extra_target", "DIRECTWIRE");
        Robolectric.buildActivity(VehicleIdentificationOptionsActivity.class, options).setup().get()
                .findViewById(R.id.scan_vin_button).performClick();
        Intent toScanner = next();
        assertEquals(VehicleVinScannerActivity.class.getName(), toScanner.getComponent().getClassName());

        FragmentActivity scanner = Robolectric.buildActivity(VehicleVinScannerActivity.class, toScanner).setup().get();
        VehicleVinScannerFragment fragment = (VehicleVinScannerFragment) scanner.getSupportFragmentManager()
                .findFragmentById(R.id.activity_fragment_container);
        // The presenter is handed a VIN directly, bypassing the camera.
        fragment.getPresenter().processScanResult("1FTEW1EP5NFA99999", BarcodeFormat.CODE_39);
        String notFound = app.getString(R.string.vehicle_vin_scanner_vin_not_found, "1FTEW1EP5NFA99999");
        // Polls up to 100 times, 50 ms apart, for a dialog message. The expected text is built
        // from the same resource with the VIN, and startsWith allows further text after it.
        for (int i = 0; i < 100 && shownMessage() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(shownMessage().startsWith(notFound));
        // An unknown VIN must open nothing, which also leaves the queue empty before the second
        // scan.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same fragment then takes a known VIN, which must lead to DirectWire with the matched
        // vehicle, id 5001, parcelled in the vehicle extra.
        fragment.getPresenter().processScanResult("1FTEW1EP5NFA00001", BarcodeFormat.CODE_39);
        Intent toDirectWire = next();

        assertEquals(DirectWireActivity.class.getName(), toDirectWire.getComponent().getClassName());
        Vehicle vehicle = Parcels.unwrap(toDirectWire.getParcelableExtra("vehicle"));
        assertEquals(5001, vehicle.getId().value());
    }

    /** The scanner follows the target the menu gave (here the wiring instructions), not its DIRECTWIRE default. */
    @Test
    public void scannedVinFollowsTheTargetOfTheMenu() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        logIn();
        app.initInstallationComponent(new Vehicle());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The target here is VIEW_WIRING_INSTRUCTIONS, so falling back to DIRECTWIRE would start
        // DirectWireActivity and fail the check below.
        Intent options = new Intent(app, VehicleIdentificationOptionsActivity.class).putExtra("extra_target", "VIEW_WIRING_INSTRUCTIONS");
        Robolectric.buildActivity(VehicleIdentificationOptionsActivity.class, options).setup().get()
                .findViewById(R.id.scan_vin_button).performClick();
        FragmentActivity scanner = Robolectric.buildActivity(VehicleVinScannerActivity.class, next()).setup().get();
        ((VehicleVinScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container))
                .getPresenter().processScanResult("3GCUDDED5PG000004", BarcodeFormat.CODE_39);
        Intent toFirmwares = next();
        assertEquals(VehicleFirmwaresActivity.class.getName(), toFirmwares.getComponent().getClassName());
        // The target must also be passed on as the pairingScreenTarget extra of the firmware
        // screen's Intent.
        assertEquals(PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS, toFirmwares.getSerializableExtra("pairingScreenTarget"));
    }
}
