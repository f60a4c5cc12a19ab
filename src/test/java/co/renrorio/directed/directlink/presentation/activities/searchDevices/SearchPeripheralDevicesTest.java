/*
 * Besides its own tests, this class holds helpers that the other screen tests import.
 * bluetoothReady() prepares the phone side, await() polls a condition while advancing the main
 * looper, and clickDialog() presses a button on the latest dialog. One test runs search, then
 * configuration, then unpair against "DEIP8812001" with a preset master. It checks the extra
 * passed, the versions shown, and that unpairing clears master and MNAME and then opens the menu.
 * The other test checks that each of three scanning adapters reports row 1 removed when the second
 * of two entries is deleted by MAC.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager;
import com.ixsafen.voxxware.ble.models.DeviceSearchResult;
import com.squareup.picasso.Picasso;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.VehicleScanningAdapterForCCM;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.VehicleScanningAdapterForWss;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 8812 search finds the cover module; its screen shows versions and master, and unpairs it. */
@RunWith(RobolectricTestRunner.class)
public class SearchPeripheralDevicesTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /** The phone's part: Bluetooth LE on, the permissions granted, a battery level, Picasso's context. */
    public static void bluetoothReady() {
        BluetoothConnectionManager.Companion.disposeAllInstances(); // a fresh app: no connection left from an earlier test
        BluetoothConnectionManager.Companion.setDisconnectionAllowed(false);
        // A sticky broadcast still reaches receivers that register later. Level 80 on scale 100
        // gives 80%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        try {
            // Only the first call in the JVM sets the singleton; later calls throw and are
            // ignored, so every test shares that instance.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // one per JVM
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Both the older location and storage permissions and the newer BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT ones are granted, so whichever check a screen makes sees a grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 400 times. Each round idles the main looper by 100 ms and sleeps 100 ms of real
     * time, so background threads and posted main-thread work both move forward, for about 40 s
     * before failing. The final assertTrue checks again, so a condition met in the last round
     * still passes.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The latest dialog must be an AlertDialog, or the cast throws. After the click, 300 ms of
     * looper time lets posted work such as an activity start happen before the caller checks.
     */
    public static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void findsShowsAndUnpairsCoverModule() throws Exception {
        ModuleClient.reset();
        bluetoothReady();
        Module ccm = ModuleClient.module("DEIP8812001");
        // Master and MNAME are set together. The search passes the name on as extra_property_name,
        // and the screen shows it as the paired module.
        ccm.master = "DEI-803131";
        ccm.nvfs("MNAME", "DEI-803131");

        SearchPeripheralDevices search = Robolectric.buildActivity(SearchPeripheralDevices.class).setup().get();
        await(() -> search.getAdapter().getItems().stream().anyMatch(d -> d.getDeviceName().equals("DEIP8812001")
                && d.getSearchStatus() == DeviceSearchStatus.FINISHED));
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        int row = 0;
        while (!search.getAdapter().getItems().get(row).getDeviceName().equals("DEIP8812001")) row++;
        // Laying out the list creates view holders; without it the lookup by position returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Taken without a wait, because the idle inside clickDialog is enough for the start to be
        // queued.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Ds4CCMDeviceConfigurationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DEI-803131", next.getStringExtra("extra_property_name"));

        Ds4CCMDeviceConfigurationActivity screen = Robolectric.buildActivity(Ds4CCMDeviceConfigurationActivity.class, next).setup().get();
        // The test does not set the versions, so "2" and "1.3" are the values the module has after
        // reset.
        await(() -> screen.findViewById(R.id.textViewFwV) != null && "2".contentEquals(((TextView) screen.findViewById(R.id.textViewFwV)).getText()));
        assertEquals("1.3", ((TextView) screen.findViewById(R.id.textViewHwV)).getText().toString());
        assertEquals("DEI-803131", ((TextView) screen.findViewById(R.id.textViewPairedToName)).getText().toString());

        // With a master present, this button unpairs after the confirmation dialog instead of
        // starting a search.
        screen.findViewById(R.id.btnPairToDs4).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Waits for both the module's master to clear and the screen to finish, so the menu start
        // below is already queued.
        await(() -> ccm.master == null && screen.isFinishing());
        assertEquals("", ccm.nvfsString("MNAME"));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row a deletion tells the list to drop, or -1 when the list is not told. */
    static int removedRow(RecyclerView.Adapter<?> adapter, Runnable delete) {
        // A one-element array so the anonymous observer can write to it. It stays -1 if
        // onItemRangeRemoved never fires, for example when a delete only calls
        // notifyDataSetChanged.
        int[] row = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int start, int count) { row[0] = start; }
        });
        delete.run();
        return row[0];
    }

    @Test
    public void deletedDeviceRowLeavesEachSearchList() {
        VehicleScanningAdapter ds4 = new VehicleScanningAdapter();
        VehicleScanningAdapterForCCM ccm = new VehicleScanningAdapterForCCM();
        VehicleScanningAdapterForWss wss = new VehicleScanningAdapterForWss();
        // Two results share a name but differ in MAC. Each list therefore holds two rows, and
        // deleting the second MAC should remove position 1.
        for (String mac : new String[]{"AA:00:00:00:00:01", "AA:00:00:00:00:02"}) {
            DeviceSearchResult found = new DeviceSearchResult();
            found.setDeviceName("DEIP8812001");
            found.setMacAddress(mac);
            ds4.addOrUpdate(found);
            ccm.addOrUpdate(found);
            wss.addOrUpdate(found);
        }
        // Each adapter gets its own observer, and each must report 1, the index of the deleted
        // MAC.
        assertArrayEquals(new int[]{1, 1, 1}, new int[]{removedRow(ds4, () -> ds4.deleteItem("AA:00:00:00:00:02")),
                removedRow(ccm, () -> ccm.deleteItem("AA:00:00:00:00:02")), removedRow(wss, () -> wss.deleteItem("AA:00:00:00:00:02"))});
    }
}
