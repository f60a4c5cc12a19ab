/*
 * A Robolectric test checks that a new configuration from Ds4Installation ends on the installation
 * overview. It also checks that the overview shows the firmware, remote brand and remote picked.
 * text() reads a view's current text by id.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import static org.junit.Assert.assertEquals;

/** A new configuration walks firmware, system type, transmission, smart start, lock-start, temperature sensor, remote brand and remote to the overview, which shows the picks. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFirmwaresActivityTest {

    /**
     * Runs once, before any test, so the test sees the hosts Ds4Installation prepares.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    /**
     * The id must name a TextView on screen; otherwise the lookup or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wizardReachesOverview() throws Exception {
        Activity overview = Ds4Installation.start(Ds4Installation.newConfiguration());
        // Checking the class first shows the walk reached the overview rather than stopping at an
        // earlier step.
        assertEquals(InstallationOverviewActivity.class, overview.getClass());
        assertEquals("ADS-FD.FD3 5.1", text(overview, R.id.installation_overview_firmware_textview));
        assertEquals("Viper 2-way", text(overview, R.id.installation_overview_remote_brand_textview));
        assertEquals("Viper 7756V", text(overview, R.id.installation_overview_remote_selection_textview));
    }
}
