/*
 * One Robolectric test launches Ds4ThBleFirmwareUpdateActivity with the extras for an outdated
 * card, with the download URL pointing at the shared backend's files path. It then waits until the
 * activity starts a service. It checks the service intent for the module's MAC and for a file URI
 * whose file is non-empty, which shows the package was downloaded before the handoff.
 */
package co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate;

import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import modules.Module;
import modules.ModuleClient;
import no.nordicsemi.android.dfu.DfuBaseService;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The outdated BLE card update downloads the package and hands it, with the device's address, to Nordic DFU. */
@RunWith(RobolectricTestRunner.class)
public class Ds4ThBleFirmwareUpdateActivityTest {
    /**
     * Kept static so the test can build the download URL from baseUrl().
     */
    static BackendStandIn backend;

    @BeforeClass
    public static void hosts() throws Exception {
        backend = BackendStandIn.shared();
        ModuleClient.install();
    }

    @Test
    public void updateReachesNordicDfu() throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        ModuleClient.reset();
        Module th = ModuleClient.module("DEI-802023");
        th.ignition = false;
        // as StartConfigurationActivity sends it for an outdated card
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ds4ThBleFirmwareUpdateActivity.class)
                .putExtra("extra_device_name", th.name).putExtra("extra_mac_address", th.mac)
                .putExtra("extra_download_file_url", backend.baseUrl() + "files/ds4th-ble-5.zip")
                .putExtra("extra_delete_nvfs", false).putExtra("extra_firmware_version", "5")
                .putExtra("extra_installer_allowed", true).putExtra("extra_pairing_mode", false);
        Robolectric.buildActivity(Ds4ThBleFirmwareUpdateActivity.class, intent).setup();

        // The one-element array lets the lambda keep the intent it finds. peekNextStartedService
        // leaves the intent in the queue.
        Intent[] dfu = new Intent[1];
        await(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) != null);
        // The device address must be the module's MAC, so DFU targets the card that was opened.
        assertEquals(th.mac, dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The URI's path is read as a local file; a length above zero means the download wrote
        // bytes.
        File zip = new File(((Uri) dfu[0].getParcelableExtra(DfuBaseService.EXTRA_FILE_URI)).getPath());
        assertTrue(zip.length() > 0);
    }
}
