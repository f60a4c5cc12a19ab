/*
 * One end-to-end test walks three activities in turn. It builds each one by hand from the intent
 * the previous one started: the cover module's configuration screen, SearchDs4ThDevices, then
 * PairingActivity. Installation and ModuleClient are reset first. The result is checked on the
 * module itself: its master field and its MNAME NVFS entry must both hold the DS4TH's name.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.Ds4CCMDeviceConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivityTest;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cover module's "Pair to DS4" → the DS4TH search → PairingActivity pairs them and ends on the success screen. */
@RunWith(RobolectricTestRunner.class)
public class PairingActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call returns the next one.
     * The waits use peek instead so they leave the intent in place.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pairsCoverModuleToDs4th() throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        YearVehicleActivityTest.logIn();
        // Both shared states are reset before the module is fetched, so the flow starts from the
        // reset Installation.
        Installation.Companion.reset();
        ModuleClient.reset();
        Module ccm = ModuleClient.module("DEIP8812001");
        ccm.softwareVersion = 3; // the latest published CCM firmware: no update first

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ds4CCMDeviceConfigurationActivity.class)
                .putExtra("extra_mac_address", ccm.mac).putExtra("extra_device_name", ccm.name)
                .putExtra("extra_property_name", "").putExtra("extra_has_master", false).putExtra("extra_back_pressed", false);
        Ds4CCMDeviceConfigurationActivity config = Robolectric.buildActivity(Ds4CCMDeviceConfigurationActivity.class, intent).setup().get();
        // A set tag on the button is taken as the sign that the screen has loaded and the button
        // is ready to click.
        await(() -> config.findViewById(R.id.btnPairToDs4) != null && config.findViewById(R.id.btnPairToDs4).getTag() != null);
        config.findViewById(R.id.btnPairToDs4).performClick();
        Intent searchIntent = next();
        assertEquals(SearchDs4ThDevices.class.getName(), searchIntent.getComponent().getClassName());

        SearchDs4ThDevices search = Robolectric.buildActivity(SearchDs4ThDevices.class, searchIntent).setup().get();
        // The search may list other modules, so the wait is for this one's search to reach
        // FINISHED.
        await(() -> search.getAdapter().getItems().stream().anyMatch(d -> d.getDeviceName().equals("DEI-802023")
                && d.getSearchStatus() == DeviceSearchStatus.FINISHED));
        int row = 0;
        while (!search.getAdapter().getItems().get(row).getDeviceName().equals("DEI-802023")) row++;
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        // Measuring and laying out at 1000x2000 makes the RecyclerView create view holders.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming starts the next activity asynchronously, so the test peeks inside a wait
        // before taking the intent.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pairing = next();
        assertEquals(PairingActivity.class.getName(), pairing.getComponent().getClassName());

        Robolectric.buildActivity(PairingActivity.class, pairing).setup();
        // PairingActivity does the pairing and then starts the success screen, so the wait ends
        // once that start is queued.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Ds4PairingSuccessActivity.class.getName(), next().getComponent().getClassName());
        // Checked on the module rather than on screen, so this proves the pairing was written to
        // the CCM.
        assertEquals("DEI-802023", ccm.master);
        assertEquals("DEI-802023", ccm.nvfsString("MNAME"));
    }
}
