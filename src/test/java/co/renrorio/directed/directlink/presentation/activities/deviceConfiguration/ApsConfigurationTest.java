/*
 * Robolectric test of an APS module's configuration screen. It reuses the search, row and
 * started-intent helpers of DeviceConfigurationActivityTest and the await helper of
 * SearchPeripheralDevicesTest. The test checks three things: saving a toggled feature writes it to
 * the module, reloading rebuilds the row with the new value, and the pair button launches the CCM
 * search for this module.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivityTest.row;
import static co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivityTest.started;
import static co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivityTest.tapInSearch;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static org.junit.Assert.assertEquals;

/** For an APS: Peripherals → its configuration (features from the back end), a toggled feature saved and
 * read back, "Pair" opens the CCM list for the APS. */
@RunWith(RobolectricTestRunner.class)
public class ApsConfigurationTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    @Test
    public void configuresAndPairsAps() throws Exception {
        // Called first so the module and its values come from the client's reset state, not from
        // what an earlier test left.
        ModuleClient.reset();
        Module aps = ModuleClient.module("DEIP9000001");
        // CHIME starts at "0", so a single click on the switch should make the saved value "1".
        aps.nvfs("CHIME", "0");
        DeviceConfigurationActivity screen = tapInSearch(aps);
        // The fragment and the row are built after the screen opens, so both must exist before row
        // is used. row reads the fragment without checking it.
        await(() -> screen.getDeviceConfigurationFragment() != null && row(screen, "CHIME") != null);

        Switch chime = ((ExpandableLinearLayout.ToggleSwitchViewHolder) row(screen, "CHIME")).getToggleSwitchStatusSelector();
        chime.performClick();                               // on
        // The save button only becomes visible once something has changed, so the test waits for
        // it before clicking.
        View save = screen.findViewById(R.id.navigation_bar).findViewById(R.id.navigation_bar_save_button);
        await(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        await(() -> "1".equals(aps.nvfsString("CHIME")));
        // Waiting for the loading layout to disappear keeps loadData from running while the save
        // is still in progress.
        await(() -> screen.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);   // the save has ended
        // Holding the old view holder lets the check below prove that loadData built a new row,
        // rather than the switch that was clicked simply staying on.
        ExpandableLinearLayout.ViewHolderBase shown = row(screen, "CHIME");
        screen.loadData();                                  // read back: a new row, switched on
        await(() -> row(screen, "CHIME") != null && row(screen, "CHIME") != shown
                && ((ExpandableLinearLayout.ToggleSwitchViewHolder) row(screen, "CHIME")).getToggleSwitchStatusSelector().isChecked());

        Button pair = screen.findViewById(R.id.btnPairToDs4);
        assertEquals(screen.getString(R.string.dsccm_pair_to_ccm), pair.getText().toString());
        pair.performClick();
        // Takes the intent of the activity the pair button started. The test then checks its
        // target class and that the mac extra names this APS.
        Intent next = started();
        assertEquals(SearchCCMDevicesForAPS.class.getName(), next.getComponent().getClassName());
        assertEquals(aps.mac, next.getStringExtra("extra_mac_address"));
    }
}
