/*
 * Checks that an installation written to the module and stored at the back end can be reopened
 * from the installation main menu and saved again. Ds4Installation.installed runs an install and
 * returns the nvfs entries written. Ds4Installation.menu seeds a fresh module with those entries.
 * Edit and Load previous each lead to an overview, which showsTheStoredInstallation checks by its
 * firmware and remote texts. Saving the loaded overview must both add a back-end installation and
 * put every written entry back on the module.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import modules.Module;
import modules.ModuleClient;

import java.util.Map;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.click;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.following;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Once an installation was written to the module and stored at the back end, a
 * new visit to the installation main menu brings it back into the overview, by Edit (from the
 * module's kit) and by Load previous (from the back end's list).
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousInstallationsActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    /**
     * Shared by both routes, so Edit and Load previous must show the same firmware and remote
     * texts.
     */
    private static void showsTheStoredInstallation(Activity overview) {
        assertEquals(InstallationOverviewActivity.class, overview.getClass());
        assertEquals("ADS-FD.FD3 5.1", ((TextView) overview.findViewById(R.id.installation_overview_firmware_textview)).getText().toString());
        assertEquals("Viper 2-way", ((TextView) overview.findViewById(R.id.installation_overview_remote_brand_textview)).getText().toString());
        assertEquals("Viper 7756V", ((TextView) overview.findViewById(R.id.installation_overview_remote_selection_textview)).getText().toString());
    }

    @Test
    public void editAndLoadPreviousBringTheInstallationBack() throws Exception {
        // The callback turns on the smart start switch during the install.
        Map<String, byte[]> written = Ds4Installation.installed(smartStart -> // [W] Directed smart start
                ((Switch) smartStart.findViewById(R.id.smartStartSwitch)).setChecked(true));
        // CONFIG_PORT must come out as {1, 2, 2}. That entry is later removed to prove the save
        // writes it back.
        assertArrayEquals(new byte[]{1, 2, 2}, written.get("CONFIG_PORT"));
        // A new menu, on a module that holds only the entries the install wrote.
        Activity menu = start(Ds4Installation.menu(module -> module.nvfs.putAll(written)));
        showsTheStoredInstallation(start(click(menu, R.id.installation_main_menu_edit_configuration)));

        // The same menu activity is reused. click returns the intent of the screen it starts, and
        // start opens it.
        Activity previous = start(click(menu, R.id.installation_main_menu_load_previous_installation_main_menu_item));
        Ds4Installation.clickRow(previous, R.id.previous_installations_list, R.id.item_all_basic_menu_item_menu_item);
        // Every shown dialog is scanned. Any dialog carrying the generic error message fails the
        // test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) { // the list shown without an error
            TextView message = shown.findViewById(android.R.id.message);
            assertFalse(message != null && message.getText().toString().equals(previous.getString(R.string.exception_message_generic)));
        }
        Activity overview = start(following());
        showsTheStoredInstallation(overview);

        // the loaded favourite saved again writes back the settings it was saved with
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        // Removed first, so the final byte comparison passes only if saving writes CONFIG_PORT
        // again.
        ds4.nvfs.remove("CONFIG_PORT");
        // Counted before saving, so the wait can tell a newly stored installation apart.
        int stored = BackendStandIn.shared().installations().size();
        start(click(overview, R.id.installation_overview_save_button));
        // The screen reached after pressing save is also started before waiting.
        start(following());
        // Waits for both a new back-end entry and every written key to be present on the module.
        Ds4Installation.await(() -> BackendStandIn.shared().installations().size() > stored && ds4.nvfs.keySet().containsAll(written.keySet()));
        // Each value is compared byte for byte, with its key as the failure message.
        for (Map.Entry<String, byte[]> e : written.entrySet()) assertArrayEquals(e.getKey(), e.getValue(), ds4.nvfs.get(e.getKey()));
    }
}
