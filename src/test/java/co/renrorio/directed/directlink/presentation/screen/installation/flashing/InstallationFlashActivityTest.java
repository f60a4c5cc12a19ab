package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.following;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.start;
import static org.junit.Assert.assertArrayEquals;

/**
 * J25 (part): Save on the overview writes the installation to the module: system type, remote, the
 * transmission and temperature sensor behind the back end's signature, and the features. The DS4
 * firmware flash that follows never starts (its state machine sends nothing), so the back-end save,
 * Key2Go and success are not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationFlashActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    @Test
    public void saveWritesTheInstallationToTheModule() throws Exception {
        Activity overview = start(Ds4Installation.newConfiguration());
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        start(Ds4Installation.click(overview, R.id.installation_overview_save_button));
        start(following());
        Ds4Installation.await(() -> ds4.nvfs.containsKey("FEAT_DEI_VER"));
        assertArrayEquals(new byte[]{1}, ds4.nvfs.get("SYS_TYPE"));
        assertArrayEquals(new byte[]{0x1B, 0x59}, ds4.nvfs.get("RFID")); // remote 7001
        assertArrayEquals(new byte[]{0}, ds4.nvfs.get("_MANUAL"));     // automatic
        assertArrayEquals(new byte[]{0}, ds4.nvfs.get("TEMPSENS"));    // "No sensor"
    }
}
