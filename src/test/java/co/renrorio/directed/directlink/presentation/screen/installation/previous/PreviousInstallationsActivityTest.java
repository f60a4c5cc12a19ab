package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.click;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.following;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.start;
import static org.junit.Assert.assertEquals;

/**
 * J26 and J22 (edit): once an installation was written to the module and stored at the back end, a
 * new visit to the installation main menu brings it back into the overview, by Edit (from the
 * module's kit) and by Load previous (from the back end's list).
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousInstallationsActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    private static void showsTheStoredInstallation(Activity overview) {
        assertEquals(InstallationOverviewActivity.class, overview.getClass());
        assertEquals("ADS-FD.FD3 5.1", ((TextView) overview.findViewById(R.id.installation_overview_firmware_textview)).getText().toString());
        assertEquals("Viper 2-way", ((TextView) overview.findViewById(R.id.installation_overview_remote_brand_textview)).getText().toString());
        assertEquals("Viper 7756V", ((TextView) overview.findViewById(R.id.installation_overview_remote_selection_textview)).getText().toString());
    }

    @Test
    public void editAndLoadPreviousBringTheInstallationBack() throws Exception {
        Map<String, byte[]> written = Ds4Installation.installed();
        Ds4Installation.connect(module -> module.nvfs.putAll(written));
        Activity menu = start(new InstallationMainMenuActivity$$IntentBuilder(RuntimeEnvironment.getApplication()).build());
        showsTheStoredInstallation(start(click(menu, R.id.installation_main_menu_edit_configuration)));

        Activity previous = start(click(menu, R.id.installation_main_menu_load_previous_installation_main_menu_item));
        Ds4Installation.clickRow(previous, R.id.previous_installations_list, R.id.item_all_basic_menu_item_menu_item);
        showsTheStoredInstallation(start(following()));
    }
}
