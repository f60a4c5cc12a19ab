/*
 * Exercises the installation main menu activity and its fragment under Robolectric.
 * Ds4Installation.menu builds the menu intent after a callback seeds the module's nvfs, and kit
 * writes an installed kit id and ports. Each test then drives the menu by view clicks and dialog
 * buttons. Navigation is read back through Ds4Installation.next, following and search. Module
 * effects are read from counters such as hardResets and flashes on the Module object. Asynchronous
 * work is waited out with Ds4Installation.await, or run by idling the main looper, before each
 * check.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity;
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateActivity;
import modules.Module;
import modules.ModuleClient;
import no.nordicsemi.android.dfu.DfuBaseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The installation main menu checks Key2Go on a DS4 with an installation (an unfinished log is
 * offered and deleted), opens start, load previous and advanced, resets the module to the analog
 * firmware, and, once editing, offers an outdated BLE card's update through Nordic DFU.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationMainMenuActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    /** ADS-FD.FD3 5.1 (9101) installed for vehicle 5001 by another tool: the kit and the ports it leaves, none of this app's settings. */
    private static void kit(Module module) {
        module.nvfs.put("XPRESSKIT_ID", new byte[]{0x23, (byte) 0x8D, 0x13, (byte) 0x89});
        module.nvfs.put("CONFIG_PORT", new byte[]{2, 2, 2});
    }

    @Test
    public void menuOpensItsScreens() throws Exception {
        Intent intent = Ds4Installation.menu(InstallationMainMenuActivityTest::kit);
        assertEquals(InstallationMainMenuActivity.class.getName(), intent.getComponent().getClassName());
        InstallationMainMenuActivity menu = Robolectric.buildActivity(InstallationMainMenuActivity.class, intent).setup().get();
        InstallationMainMenuFragment fragment = (InstallationMainMenuFragment) menu.getSupportFragmentManager().getFragments().get(0);
        // The loading dialog clears once the kit search finishes. Checking the kit id or the
        // alerts before that would race the search.
        Ds4Installation.await(() -> fragment.getLoadingDialog() == null);
        // No alert may be shown after the search, so this module raises no Key2Go prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Integer.valueOf(1803131), fragment.mInstallationVehicle.getKitId()); // what the search read from the module's dump
        String lookup = ""; // the product lookup the search sent: with the module's brand (3, Viper) and system type (none set, -1)
        // Keeps the body of the last request that carries the product lookup procedure. An earlier
        // matching request is overwritten by a later one.
        for (JsonObject request : BackendStandIn.shared().kept("requests"))
            if (request.get("body").getAsString().contains("FLASH_GetProductByPlatformKitBrandSystemTypeUPC4_AN")) lookup = request.get("body").getAsString();
        // The whole body is the failure message, so a failure shows what was sent.
        assertTrue(lookup, lookup.contains("<i>BRAND</i><t>0</t><v>3</v>") && lookup.contains("<i>SYSTEMTYPE</i><t>0</t><v>-1</v>"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.installation_main_menu_edit_configuration).getVisibility());

        menu.findViewById(R.id.installation_main_menu_advanced_configuration).performClick();
        // Idling the main looper runs the click's posted work, so the started activity is there
        // before next() reads it.
        ShadowLooper.idleMainLooper();
        assertEquals(InstallationAdvancedOptionsActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
        menu.findViewById(R.id.installation_main_menu_load_previous_installation_main_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PreviousInstallationsActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
        menu.findViewById(R.id.installation_main_menu_start_configuration).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VehicleFirmwaresActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
        // Edit is shown as visible above, and its click leads to the overview.
        menu.findViewById(R.id.installation_main_menu_edit_configuration).performClick();
        assertEquals(InstallationOverviewActivity.class.getName(), Ds4Installation.following().getComponent().getClassName());
    }

    @Test
    public void incompleteKey2GoLogIsOfferedAndDeleted() throws Exception {
        // The kit plus a three-byte K2GLOG gives the Key2Go check a log that has no key.
        Robolectric.buildActivity(InstallationMainMenuActivity.class, Ds4Installation.menu(module -> { // its Key2Go log left without a key
            kit(module);
            module.nvfs.put("K2GLOG", new byte[]{0x11, 0x22, 0x33});
        })).setup();
        Ds4Installation.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button deletes the log. The wait then passes only once K2GLOG is gone from
        // the module.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ds4Installation.await(() -> !ModuleClient.module(Ds4Installation.DS4).nvfs.containsKey("K2GLOG"));
    }

    @Test
    public void resetClearsAndFlashesTheAnalogFirmware() throws Exception {
        InstallationMainMenuActivity menu = Robolectric.buildActivity(InstallationMainMenuActivity.class,
                Ds4Installation.menu(InstallationMainMenuActivityTest::kit)).setup().get();
        // Fetched before the reset, so the counters below are read on the same Module object.
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        // Reset is clicked only after loading ends, so the dialog belongs to the reset and not to
        // the search.
        Ds4Installation.await(() -> ((InstallationMainMenuFragment) menu.getSupportFragmentManager().getFragments().get(0)).getLoadingDialog() == null);
        menu.findViewById(R.id.installation_main_menu_reset_configuration).performClick();
        // Confirming the dialog runs the reset and flash, then returns to the core menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MenuActivity.class.getName(), Ds4Installation.following().getComponent().getClassName());
        // Exactly one hard reset and one flash must have happened.
        assertEquals(1, ds4.hardResets);
        assertEquals(1, ds4.flashes);
        assertEquals(0x60, ds4.flashedLines.get(0)[4]); // the first data byte of ADS-AL 1.3, the analog firmware
        assertEquals(YearVehicleActivity.class.getName(), Ds4Installation.search().getComponent().getClassName()); // found again, without a kit
    }

    @Test
    public void bleCardUpdateAfterEditReachesNordicDfu() throws Exception {
        Intent intent = Ds4Installation.menu(module -> {
            kit(module);
            module.softwareVersion = 1380; // an outdated BLE card
        });
        InstallationMainMenuActivity menu = Robolectric.buildActivity(InstallationMainMenuActivity.class, intent).setup().get();
        Ds4Installation.click(menu, R.id.installation_main_menu_edit_configuration); // the update is offered once editing
        menu.findViewById(R.id.bleCardUpdateMenuItem).performClick();
        // Confirming the offered update starts Ds4BleFirmwareUpdateActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent update = Ds4Installation.following();
        assertEquals(Ds4BleFirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        // Building the update activity is what starts the DFU service, which the wait below polls
        // for.
        Robolectric.buildActivity(Ds4BleFirmwareUpdateActivity.class, update).setup();
        // A one-element array lets the lambda keep the intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] dfu = new Intent[1];
        Ds4Installation.await(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) != null);
        // The DFU service must target the module's own MAC address.
        assertEquals(ModuleClient.module(Ds4Installation.DS4).mac, dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
    }
}
