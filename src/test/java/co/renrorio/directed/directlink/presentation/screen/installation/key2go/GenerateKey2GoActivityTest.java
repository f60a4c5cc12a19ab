/*
 * Drives the Key2Go generation screen under Robolectric, with a DS4 module from Ds4Installation
 * and the BackendStandIn back end. moduleWithLog puts a 32-byte K2GLOG entry in the module's nvfs
 * as it connects. start launches the screen with isKey2GoLogAlreadyPresent set. asked searches the
 * back end's kept requests for a procedure name. Both tests call moduleWithLog before start, so
 * the log is in place when the screen opens.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Started as the flash screen starts it once the module holds its Key2Go log, the screen
 * validates the log at the back end, has the key generated there (no pre-computed key: start, poll),
 * writes it to the module and, on OK, opens the success screen; Skip goes there without a key.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateKey2GoActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    private static Module moduleWithLog() throws Exception {
        byte[] log = new byte[32];
        Arrays.fill(log, (byte) 0x5A);
        // The callback edits the module's nvfs while it connects. The connected module is then
        // fetched by ModuleClient.module, so the test reads the same object the screen writes to.
        Ds4Installation.connect(module -> module.nvfs.put("K2GLOG", log));
        return ModuleClient.module(Ds4Installation.DS4);
    }

    private static Activity start() throws Exception {
        return Ds4Installation.start(new GenerateKey2GoActivity$$IntentBuilder(RuntimeEnvironment.getApplication())
                .isKey2GoLogAlreadyPresent(true).build());
    }

    private static boolean asked(String procedure) throws Exception {
        // Matches on each request's whole string form, so the procedure name counts wherever it
        // appears in the request.
        return BackendStandIn.shared().kept("requests").stream().anyMatch(r -> r.toString().contains(procedure));
    }

    @Test
    public void generatesTheKeyAndWritesItToTheModule() throws Exception {
        Module ds4 = moduleWithLog();
        start();
        // The generation is asynchronous. Waiting for the dialog lets the exchange and the write
        // finish before the requests and the module are checked.
        Ds4Installation.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(asked("ValidateKey2GoLog_AK") && asked("StartKey2GoGeneration_AK") && asked("PollKey2GoGenerationStatus_AK"));
        // The key written under K2GISK must be exactly 10 bytes long.
        assertEquals(10, ds4.nvfs.get("K2GISK").length);
        // Pressing OK on the dialog is what opens the success screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(InstallationFlashSuccessActivity.class.getName(), Ds4Installation.following().getComponent().getClassName());
    }

    @Test
    public void skipGoesOnWithoutAKey() throws Exception {
        moduleWithLog();
        Activity screen = start();
        // Skip is pressed before any dialog appears. The dialog it raises must still be confirmed
        // before the success screen opens.
        screen.findViewById(R.id.generate_key2go_skip_button).performClick();
        Ds4Installation.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(InstallationFlashSuccessActivity.class.getName(), Ds4Installation.following().getComponent().getClassName());
    }
}
