/*
 * connect() is the flow shared by both tests. It resets the shared state and sets the chosen
 * DS4TH's ignition. It waits until both "DEI-80202" modules are listed as finished, with vehicle
 * info looked up where a vehicle id exists, then clicks the chosen row. It checks the ignition
 * question, turns ignition off and confirms. Before returning the intent the search started, it
 * checks that Installation holds the module's MAC and product id 707. One test expects Year and an
 * NVFS dump; the other expects edit mode and goes on through the DataConfigurationActivityTest
 * helpers to flash a changed feature.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivityTest;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import co.renrorio.directed.directlink.presentation.view.widgets.core.CustomCheckbox;
import com.ixsafen.voxxware.ble.models.DeviceSearchResult;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Configure finds both DS4THs; connecting asks to turn the ignition off; the dump and product lookup lead an unknown truck to Year, a known one to edit (named, its features shown and rewritten). */
@RunWith(RobolectricTestRunner.class)
public class SearchDs4ThDevicesTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /** Scans until both DS4THs are listed, clicks one, checks the ignition question, answers it with the ignition off; returns the next screen. */
    static Intent connect(String name, boolean ignition) throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        Installation.Companion.reset();
        ModuleClient.reset();
        Module th = ModuleClient.module(name);
        // Both tests expect the ignition question whether this starts true or false; it only
        // changes what the module reports during the search.
        th.ignition = ignition;

        SearchDs4ThDevices search = Robolectric.buildActivity(SearchDs4ThDevices.class).setup().get();
        List<DeviceSearchResult> items = search.getAdapter().getItems();
        // count() == 2 needs both modules. A row with a vehicle id also needs its vehicle info, so
        // the click waits until every lookup is done.
        await(() -> items.stream().filter(d -> d.getDeviceName().startsWith("DEI-80202")
                && d.getSearchStatus() == DeviceSearchStatus.FINISHED
                && (d.getVehicleId() == null || d.getVehicleDTInfo() != null)).count() == 2); // a kit's vehicle looked up
        int row = 0;
        while (!items.get(row).getDeviceName().equals(name)) row++;
        // Laid out at 1000x2000 so view holders exist for the click.
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(search.getString(R.string.to_proceed_turn_off_ignition),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Ignition goes off after the dialog appears and before the positive answer, so the module
        // reports it off when the screen goes on.
        th.ignition = false;
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        Intent[] next = new Intent[1];
        // Peeked, not taken: the intent stays queued, and knownTruckOpensInEditMode drains it
        // later.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        assertEquals(th.mac, Installation.Companion.getShared().getDs4Mac());
        assertEquals(Integer.valueOf(707), Installation.Companion.getShared().getProductId());
        return next[0];
    }

    @Test
    public void unknownTruckWithIgnitionOnGoesToYear() throws Exception {
        // DEI-802022 has no known vehicle here, so the flow falls through to the year picker. The
        // dump still includes BLE_INFO.
        assertEquals(YearVehicleActivity.class.getName(), connect("DEI-802022", true).getComponent().getClassName());
        assertTrue(Installation.Companion.getShared().getNvfsDump().containsKey("BLE_INFO"));
    }

    @Test
    public void knownTruckOpensInEditMode() throws Exception {
        Intent next = connect("DEI-802023", false);
        assertEquals(StartConfigurationActivity.class.getName(), next.getComponent().getClassName());
        Installation installation = Installation.Companion.getShared();
        assertTrue(installation.isEdit());
        // 5001 is the vehicle the backend returns for this module's vehicle id, which is what
        // makes it a known truck.
        assertEquals(5001, installation.getVehicle().getId().value());

        // the truck is named; Edit shows the module's current digital feature and rewrites it
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent connect() peeked was drained just above, so later getNextStartedActivity
        // calls in the helpers see only new starts. The title shows the vehicle name from the
        // lookup.
        StartConfigurationActivity start = Robolectric.buildActivity(StartConfigurationActivity.class, next).setup().get();
        assertEquals("2022 Ford F-150", start.getSupportActionBar().getTitle().toString());
        // The feature screen is opened only after the firmware selection with id 9001 has loaded,
        // because the rows depend on it.
        await(() -> installation.getFirmwareSelection() != null && installation.getFirmwareSelection().getId() == 9001);
        DataConfigurationActivity features = DataConfigurationActivityTest.open(start);
        View tach = DataConfigurationActivityTest.row(DataConfigurationActivityTest.features(features), R.id.feature_name, "Tach mode");
        assertTrue(((CustomCheckbox) tach.findViewById(1)).isChecked()); // "Virtual", as the module holds it
        tach.findViewById(0).performClick(); // "Data"
        DataConfigurationActivityTest.flash(features);
        // The module is looked up again and its FEAT_FW_FD8 entry is compared, which proves the
        // flash changed the module and not just the checkbox.
        assertArrayEquals(new byte[]{4, 2, 0}, ModuleClient.module("DEI-802023").nvfs.get("FEAT_FW_FD8"));
    }
}
