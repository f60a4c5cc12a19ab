/*
 * Runs the feature configuration screen end to end against the shared hosts. open(), features(),
 * flash() and row() are public static helpers. open() taps Start until a feature screen Intent
 * appears, features() waits for the five feature rows and lays them out, row() finds a row by its
 * label, and flash() walks the summary through to the success fragment. The first test fills the
 * shared Installation with a module, vehicle and firmware, picks two options, and checks what the
 * module stored, its flash count and the back end's installation count. The second test checks
 * that back steps from the summary to the list before the screen finishes.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments.FlashingSuccessFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chosen option and the firmware of a new installation are flashed to the DS4TH and the flash is recorded at the back end. */
@RunWith(RobolectricTestRunner.class)
public class DataConfigurationActivityTest {
    /**
     * Kept from hosts() so a test can read the back end's recorded installations before and after
     * a flash.
     */
    static BackendStandIn backend;

    @BeforeClass
    public static void hosts() throws Exception {
        backend = BackendStandIn.shared();
        ModuleClient.install();
    }

    /** Taps Start on the start configuration screen until it opens the feature screen, and returns that screen. */
    public static DataConfigurationActivity open(Activity start) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Start is clicked again on every poll until an Intent appears, so a click made before the
        // screen is ready is retried. The one-element array lets the lambda hand that Intent out.
        await(() -> {
            start.findViewById(R.id.start_configuration).performClick();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return Robolectric.buildActivity(DataConfigurationActivity.class, next[0]).setup().get();
    }

    /** The feature list once its five rows are loaded, laid out so each row can be tapped. */
    public static RecyclerView features(DataConfigurationActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.data_configuration_adapter);
        // The adapter must hold exactly five rows before layout, so features() returns only once
        // the full list has loaded.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Continue, both required confirmations on the summary, Flash; returns once the success screen shows. */
    public static void flash(DataConfigurationActivity activity) throws InterruptedException {
        // Order matters here: the flash button exists only on the summary that Continue opens, and
        // both checkboxes are clicked before Flash.
        activity.findViewById(R.id.continue_button).performClick();
        await(() -> activity.findViewById(R.id.flash_button) != null);
        activity.findViewById(R.id.accurate_info_checkbox).performClick();
        activity.findViewById(R.id.range_info_checkbox).performClick();
        activity.findViewById(R.id.flash_button).performClick();
        // Returns only once the container holds FlashingSuccessFragment, so callers can inspect
        // the module and back end afterwards.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FlashingSuccessFragment);
    }

    /**
     * Scans adapter positions from 0 with no upper bound and returns the first row whose nameId
     * text equals name; rows without that view are skipped. The list must already be laid out, as
     * features() does. A name that never matches ends in a NullPointerException once the positions
     * pass the bound rows.
     */
    public static View row(RecyclerView list, int nameId, String name) {
        for (int i = 0; ; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            TextView text = item.findViewById(nameId);
            if (text != null && name.contentEquals(text.getText())) return item;
        }
    }

    @Test
    public void chosenOptionAndFirmwareReachTheModule() throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        // Reset after login, so the module starts without state from earlier tests.
        ModuleClient.reset();
        Module th = ModuleClient.module("DEI-802022");
        th.ignition = false;
        // Baselines taken before flashing: module and back end persist across tests, so only
        // growth from these values is asserted.
        int flashes = th.flashes, installs = backend.installations().size();
        // Installation is a shared singleton; reset() clears earlier state before getShared()
        // returns the object this test fills.
        Installation.Companion.reset();
        Installation installation = Installation.Companion.getShared();
        // The module's address and name are taken from th, tying the installation to the module
        // whose stored values are checked later.
        installation.setDs4Mac(th.mac);
        installation.setDs4Name(th.name);
        installation.setProductId(707);
        Vehicle vehicle = new Vehicle();
        vehicle.setId(new VehicleId(5001));
        vehicle.setKitId(1802022); // as the search screen reads it from the dump
        installation.setVehicle(vehicle);
        DTFirmware firmware = new DTFirmware();
        firmware.setFirmwareID(9001);
        firmware.setFirmwarename("DL-FD.FD8 4.2");
        installation.setFirmwareSelection(FirmwareSelection.fromDTFirmware(firmware));

        // Built with no Intent extras, so the Installation filled above is the only input this
        // test gives it.
        DataConfigurationActivity activity = Robolectric.buildActivity(DataConfigurationActivity.class).setup().get();
        RecyclerView list = features(activity);
        row(list, R.id.feature_name, "Engine run time").findViewById(2).performClick(); // "60 minutes"
        row(list, R.id.feature_toggle_name, "Passive arming").findViewById(R.id.toggle).performClick(); // "On"

        flash(activity);
        assertArrayEquals(new byte[]{0x23, 0x29, 0x13, (byte) 0x89}, th.nvfs.get("XPRESSKIT_ID"));
        // Arrays.toString renders a byte array as "[2, 1, ...", so this fixes the first two stored
        // bytes to 2 and 1 and leaves the rest free.
        assertTrue(Arrays.toString(th.nvfs.get("FEAT_DEI")).startsWith("[2, 1,")); // analog features by index: run time, passive arming
        // Compared against the baselines rather than exact values, since the module and back end
        // persist across tests.
        assertTrue(th.flashes > flashes);
        assertTrue(backend.installations().size() > installs);
    }

    @Test
    public void backGoesFromTheSummaryToTheListThenLeaves() throws Exception {
        // Reset so the screen starts from an empty Installation, whatever ran before it.
        Installation.Companion.reset();
        DataConfigurationActivity activity = Robolectric.buildActivity(DataConfigurationActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        await(() -> activity.findViewById(R.id.flash_button) != null);
        // The first back must leave the summary without finishing the activity: the flash button
        // disappears and Continue returns. Only the second back finishes it.
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.flash_button) == null && activity.findViewById(R.id.continue_button) != null);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
