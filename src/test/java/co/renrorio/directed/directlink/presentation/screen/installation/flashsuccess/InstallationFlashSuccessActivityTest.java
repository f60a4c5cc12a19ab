package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.following;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * After the flash, Skip on the Key2Go wait leads to the success screen, which exports
 * the installation as text through the share sheet, marks it favourite at the back end, and Done
 * disconnects the module and returns to the main menu; searched again, the module opens its
 * installation menu, and Edit shows what was written.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationFlashSuccessActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    @Test
    public void successExportsFavouritesAndReturnsToTheMenu() throws Exception {
        Ds4Installation.installed();
        int stored = BackendStandIn.shared().installations().size() - 1;
        Ds4Installation.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick(); // Skip
        Activity success = start(following());
        assertEquals(InstallationFlashSuccessActivity.class, success.getClass());

        assertEquals(android.view.View.VISIBLE, success.findViewById(R.id.navigation_bar_export_button).getVisibility()); // a user must see Export
        success.findViewById(R.id.navigation_bar_export_button).performClick();
        Intent share = following();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("ADS-FD.FD3 5.1") && text.contains("Viper 7756V"));

        success.findViewById(R.id.installation_success_update_favorite_state_radio_button).performClick();
        Ds4Installation.await(() -> BackendStandIn.shared().installations().get(stored).has("Favorite"));
        assertTrue(BackendStandIn.shared().installations().get(stored).get("Favorite").getAsBoolean());

        success.findViewById(R.id.installation_success_done_button).performClick();
        assertEquals(MenuActivity.class.getName(), following().getComponent().getClassName());
        Ds4Installation.await(() -> !ModuleClient.module(Ds4Installation.DS4).isConnected());

        // the written module searched again: its installation menu, and Edit shows what was written
        Activity menu = start(Ds4Installation.search());
        assertEquals(InstallationMainMenuActivity.class, menu.getClass());
        Activity overview = start(Ds4Installation.click(menu, R.id.installation_main_menu_edit_configuration));
        assertEquals("ADS-FD.FD3 5.1", ((TextView) overview.findViewById(R.id.installation_overview_firmware_textview)).getText().toString());
        assertEquals("Viper 7756V", ((TextView) overview.findViewById(R.id.installation_overview_remote_selection_textview)).getText().toString());
    }
}
