package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J22: the installation main menu checks Key2Go on a DS4 with an installation, then opens start, load previous and advanced. */
@RunWith(RobolectricTestRunner.class)
public class InstallationMainMenuActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    @Test
    public void menuOpensItsScreens() throws Exception {
        Ds4Installation.connect();
        Intent intent = new InstallationMainMenuActivity$$IntentBuilder(RuntimeEnvironment.getApplication()).build();
        InstallationMainMenuActivity menu = Robolectric.buildActivity(InstallationMainMenuActivity.class, intent).setup().get();
        InstallationMainMenuFragment fragment = (InstallationMainMenuFragment) menu.getSupportFragmentManager().getFragments().get(0);
        Ds4Installation.await(() -> fragment.getLoadingDialog() == null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        menu.findViewById(R.id.installation_main_menu_advanced_configuration).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(InstallationAdvancedOptionsActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
        menu.findViewById(R.id.installation_main_menu_load_previous_installation_main_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PreviousInstallationsActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
        menu.findViewById(R.id.installation_main_menu_start_configuration).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VehicleFirmwaresActivity.class.getName(), Ds4Installation.next().getComponent().getClassName());
    }
}
