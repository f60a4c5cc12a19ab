/*
 * Robolectric tests run Ds4CCMDeviceConfigurationActivity against module "DEIP8812001" from
 * ModuleClient. Each test first gets a ready phone, a logged-in user and a reset client from
 * ready(). The tests set the module's fields (softwareVersion, nvfs) before opening the screen and
 * read them back afterwards to prove what the screen wrote. open() builds the screen with the
 * extras the search screen would pass, then blocks until the shown firmware version matches, so
 * every check starts after the screen has read the module. The last test skips the configuration
 * screen and builds CcmFirmwareUpdateActivity directly.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.ccm.CcmFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cover module's screen updates its firmware (GFS, then RF bootloader begin) and, after seven taps on its image, writes and reads back its advanced NVFS settings. */
@RunWith(RobolectricTestRunner.class)
public class Ds4CCMDeviceConfigurationActivityTest {

    /**
     * Reassigned in ready() after ModuleClient.reset(), so each test works on the module as it is
     * fetched after the reset.
     */
    Module ccm;

    /**
     * Runs once per class, so the backend and ModuleClient are in place before any activity is
     * built.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    @Before
    public void ready() throws Exception {
        // Order matters: ModuleClient is reset before the module is fetched, so the field never
        // holds an object from before the reset.
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        ModuleClient.reset();
        ccm = ModuleClient.module("DEIP8812001");
    }

    /** Opens the screen as SearchPeripheralDevices does for the unpaired cover module. */
    Ds4CCMDeviceConfigurationActivity open(String version) throws Exception {
        // These extras describe the unpaired case: an empty property name and no master.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ds4CCMDeviceConfigurationActivity.class)
                .putExtra("extra_mac_address", ccm.mac).putExtra("extra_device_name", ccm.name)
                .putExtra("extra_property_name", "").putExtra("extra_has_master", false).putExtra("extra_back_pressed", false);
        Ds4CCMDeviceConfigurationActivity screen = Robolectric.buildActivity(Ds4CCMDeviceConfigurationActivity.class, intent).setup().get();
        // Waiting for the version text, not just for setup(), ensures the screen has shown the
        // module's version. For example, it shows "3" after softwareVersion = 3. The null check
        // covers a layout that is not yet inflated.
        await(() -> screen.findViewById(R.id.textViewFwV) != null && version.contentEquals(((TextView) screen.findViewById(R.id.textViewFwV)).getText()));
        return screen;
    }

    @Test
    public void updatesFirmwareToTheLatest() throws Exception {
        // The module starts at version "2" here, and the update takes softwareVersion to 3. The
        // screen therefore offers an update dialog, and its positive button starts
        // CcmFirmwareUpdateActivity.
        Ds4CCMDeviceConfigurationActivity screen = open("2");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CcmFirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());

        // Robolectric does not launch started intents on its own, so the update activity is built
        // by hand from the captured intent.
        Robolectric.buildActivity(CcmFirmwareUpdateActivity.class, update).setup();
        await(() -> ccm.softwareVersion == 3); // the file written through GFS, then RF bootloader begin applied it
        await(() -> !ccm.bootloader);          // the module restarted, dropping its link
        // Real sleep plus one second of looper time lets disconnect handling from the restart
        // reach the screen underneath before its dialogs are checked.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String lost = screen.getString(R.string.error_connecting);   // the screen underneath does not call that a lost connection
        // Only a showing dialog titled with error_connecting fails the test; other dialogs may be
        // on screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && lost.contentEquals(shadowOf(d).getTitle())));
    }

    @Test
    public void advancedSettingsAreWrittenAndReadBack() throws Exception {
        ccm.softwareVersion = 3; // up to date: no update dialog
        // The seeded values must show up on the seek bar, for example progress 4, to prove the
        // screen read them from the module.
        ccm.nvfs.put("STALLTIME_STARTUP", new byte[]{4});
        ccm.nvfs.put("PINCH_ALLOWANCE", new byte[]{2});
        Ds4CCMDeviceConfigurationActivity screen = open("3");
        for (int i = 0; i < 7; i++) screen.findViewById(R.id.imageViewDeviceImg).performClick();
        await(() -> screen.findViewById(R.id.stallTimeStartupSeekBar) != null
                && ((SeekBar) screen.findViewById(R.id.stallTimeStartupSeekBar)).getProgress() == 4);
        SeekBar stall = screen.findViewById(R.id.stallTimeStartupSeekBar);
        // The check after the Success dialog reads the module's nvfs, not the UI, so it proves
        // that 9 reached the module.
        stall.setProgress(9);
        screen.findViewById(R.id.saveButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Success".contentEquals(shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
        assertArrayEquals(new byte[]{9}, ccm.nvfs.get("STALLTIME_STARTUP"));
    }

    @Test
    public void failedConnectionShowsTheConnectionError() throws Exception {
        ccm.establishConnection(false).subscribe(); // another phone holds the module's one link: every connect fails
        // Started with only the MAC extra, so the connection failure is met by the update screen
        // itself.
        CcmFirmwareUpdateActivity update = Robolectric.buildActivity(CcmFirmwareUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CcmFirmwareUpdateActivity.class).putExtra("extra_mac_address", ccm.mac)).setup().get();
        // The try-again layout becoming visible marks the failed state; the message text is
        // checked after it.
        await(() -> update.findViewById(R.id.tryAgainLayout).getVisibility() == View.VISIBLE);
        assertEquals(update.getString(R.string.error_connecting_message),
                ((TextView) update.findViewById(R.id.statusMessageTextView)).getText().toString());
    }
}
