/*
 * Checks the start configuration screen. An expired session id is stored, a user is saved in the
 * local database, and the Installation holds a vehicle whose general info reports software version
 * 5, plus a chosen firmware. Under those conditions the screen must name that firmware on its
 * start tile, report the card firmware up to date at version 5 and record that version. Start must
 * then open the feature screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig;

import android.content.Intent;
import android.widget.TextView;

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase;
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware;

import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import modules.ModuleClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start configuration checks the BLE card firmware (renewing an expired session first), then Start opens the features. */
@RunWith(RobolectricTestRunner.class)
public class StartConfigurationActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    @Test
    public void upToDateCardThenStartOpensDataConfiguration() throws Exception {
        // Both preference accessors get the value, so whichever one the screen reads holds an
        // expired session.
        AndroidApplicationKt.getPrefs().setCurrentUserSessionId("expired");
        AndroidApplication.Companion.getPrefs().setCurrentUserSessionId("expired");
        // The saved user gives the screen credentials to renew with; blockingAwait on the io
        // scheduler ensures the row is written before the activity starts.
        TruckHeroInstallerDatabase.Companion.getDatabaseInstance(RuntimeEnvironment.getApplication()).thUserDao()
                .insertAllObs(new ThUser("installer@example.com", "Passw0rd!", "Alex Installer", 1, "1", true, true, false, "", "101"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        Installation.Companion.reset();
        Installation installation = Installation.Companion.getShared();
        Vehicle vehicle = new Vehicle();
        GeneralInfoResModel info = new GeneralInfoResModel();
        // Version 5 is the card version that the subtitle and getDs4BLELatestFirmwareVersion are
        // expected to report.
        info.setSoftwareVersion("5");
        vehicle.setGeneralInfo(info);
        installation.setVehicle(vehicle);
        installation.setProductId(707);
        DTFirmware selected = new DTFirmware();
        selected.setFirmwarename("DL-FD.FD8 4.2");
        installation.setFirmwareSelection(FirmwareSelection.fromDTFirmware(selected));

        StartConfigurationActivity activity = Robolectric.buildActivity(StartConfigurationActivity.class).setup().get();
        // The start tile's subtitle names the firmware to be flashed.
        assertTrue(((MainMenuItem) activity.findViewById(R.id.start_configuration)).getSubTitleTextView().getText().toString().contains("DL-FD.FD8 4.2"));
        TextView firmware = ((MainMenuItem) activity.findViewById(R.id.firmware_update)).getSubTitleTextView();
        // The expected subtitle is built from the same string resource with 5, so the comparison
        // does not depend on the resource's wording.
        String upToDate = activity.getString(R.string.firmware_is_up_to_date_ble_fw_version, 5);
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds in all, idling the main looper
        // each time so that results posted from background work reach the view. If the limit is
        // hit, the assertion after the loop reports the last text shown.
        for (int i = 0; i < 200 && !upToDate.contentEquals(firmware.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(upToDate, firmware.getText().toString());
        assertEquals(5, installation.getDs4BLELatestFirmwareVersion());

        // Start is clicked only after the firmware check has finished. getNextStartedActivity
        // returns null when nothing was started, which assertNotNull catches.
        activity.findViewById(R.id.start_configuration).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DataConfigurationActivity.class.getName(), next.getComponent().getClassName());
    }
}
