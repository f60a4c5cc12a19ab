/*
 * ready() gives each test a Bluetooth-ready phone, a logged-in user and a reset ModuleClient.
 * pick() is generic over the search activity: it builds the screen with the peripheral's MAC,
 * waits for the named row to finish, and clicks it. It takes a function that reads the items
 * because each activity type exposes its own getAdapter(). The tests then press pair_button_wss
 * and check the peripheral's master, or, for an APS, check that only the added CCM is listed.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.ble.models.DeviceSearchResult;
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Function;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From a peripheral's configuration, the DS4 search lists the DS4s with their info and pairs the peripheral to the one picked; an APS lists the CCMs. */
@RunWith(RobolectricTestRunner.class)
public class SearchDs4DevicesActivityForWssTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    @Before
    public void ready() throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        ModuleClient.reset();
    }

    /** Starts the search as DeviceConfigurationFragment does, waits for the row named, clicks it; returns the screen. */
    static <A extends Activity> A pick(Class<A> screen, Module peripheral, Function<A, List<DeviceSearchResult>> items, String name) throws Exception {
        // Only the peripheral's MAC is passed; the search reads it to know which module to pair.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_mac_address", peripheral.mac);
        A search = Robolectric.buildActivity(screen, intent).setup().get();
        // The items are read through the function on every poll and every loop step instead of
        // being cached once.
        await(() -> items.apply(search).stream().anyMatch(d -> d.getDeviceName().equals(name) && d.getSearchStatus() == DeviceSearchStatus.FINISHED));
        int row = 0;
        while (!items.apply(search).get(row).getDeviceName().equals(name)) row++;
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        // Laid out at 1000x2000 so a view holder exists for the row being clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return search;
    }

    @Test
    public void pairsWssToDs4() throws Exception {
        Module wss = ModuleClient.module("DEIP8704001");
        Activity search = pick(SearchDs4DevicesActivityForWss.class, wss, s -> s.getAdapter().getItems(), "DEI-803131");
        search.findViewById(R.id.pair_button_wss).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // By the time the dialog shows, the module's master already holds the picked DS4's name.
        assertEquals("DEI-803131", wss.master);
        assertEquals(search.getString(R.string.wss_select_pairing_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Taken without a wait, because clickDialog idles the looper after the click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceConfigurationActivity.class.getName(), next.getComponent().getClassName());
        // The intent leads back to the configuration screen for the same peripheral.
        assertEquals(wss.mac, next.getStringExtra("extra_mac_address"));
    }

    @Test
    public void pairToReachesCoverModule() throws Exception {
        Module ccm = ModuleClient.module("DEIP8812001");
        pick(SearchDS4DeviceActivityForCCM.class, ccm, s -> s.getAdapter().getItems(), "DEI-803131").findViewById(R.id.pair_button_wss).performClick();
        // No dialog is handled here; the test only checks that the CCM's master becomes the picked
        // DS4.
        await(() -> "DEI-803131".equals(ccm.master));
    }

    @Test
    public void apsListsOnlyCcms() throws Exception {
        // Added to ModuleClient with a CCM firmware name, so the APS search has exactly this
        // module to find.
        Module ccm = ModuleClient.add(Module.ccm("DEIP8813001", "C8:13:00:00:00:01"));
        ccm.firmwareName = "CCM";
        SearchCCMDevicesForAPS list = pick(SearchCCMDevicesForAPS.class, ModuleClient.module("DEIP9000001"), s -> s.getAdapter().getItems(), "DEIP8813001");
        // Size 1 means no other module known to ModuleClient is listed, including the APS itself
        // and DEI-803131.
        assertEquals(1, list.getAdapter().getItems().size());
    }
}
