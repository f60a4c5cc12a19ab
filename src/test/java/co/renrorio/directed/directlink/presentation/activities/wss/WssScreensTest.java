/*
 * Drives three WSS screens under Robolectric against a module fetched from ModuleClient. The
 * module's mac travels to each screen as an Intent extra built by forWss, and the tests read
 * results back from the module's fields and NVFS, the started Intents and the activity result. The
 * signal and unpair checks share one module, so the unpair screen sees the master the signal part
 * configured. The contact switch test needs no module and only hosts fragments.
 */
package co.renrorio.directed.directlink.presentation.activities.wss;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.WssSignalStrenghView;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssContactSwitchSelectFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssSensorCalibrationFragment;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.bluetoothReady;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WSS signal strength screen reads the master's signal; the unpair screen unpairs the WSS; the contact switch screen returns the switch chosen; the calibration screen returns its level. */
@RunWith(RobolectricTestRunner.class)
public class WssScreensTest {

    /**
     * Runs once before any test in the class, so the back end and ModuleClient are installed a
     * single time and shared by all tests here.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /**
     * Puts the module's mac under "extra_mac_address", the key each WSS screen in these tests is
     * opened with.
     */
    private static Intent forWss(Class<?> screen, Module wss) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_mac_address", wss.mac);
    }

    @Test
    public void signalStrengthAndUnpair() throws Exception {
        // Starts from a reset ModuleClient so the module fetched next has only the values set
        // below.
        ModuleClient.reset();
        bluetoothReady();
        Module wss = ModuleClient.module("DEIP8704001");
        // The master is set both as the module field and as the MNAME NVFS entry; the unpair part
        // later expects both to be cleared.
        wss.master = "DEI-803131";
        wss.nvfs("MNAME", "DEI-803131");
        // A master signal of 80 is what the meter must show as level 3 below.
        wss.masterSignal = 80;

        WssSignalStrengthActivity signal = Robolectric.buildActivity(WssSignalStrengthActivity.class,
                forWss(WssSignalStrengthActivity.class, wss)).setup().get();
        WssSignalStrenghView meter = signal.findViewById(R.id.wssSignalStrenghView);
        // The signal button is clicked only after the screen reports it has stopped connecting.
        await(() -> !signal.getMIsConnecting());
        signal.findViewById(R.id.wss_signal_button).performClick();
        // A non-null general info model marks that the screen has its reply, so the meter is read
        // only after that.
        await(() -> signal.getDeviceDataModel().getGeneralInfoModel() != null);
        assertEquals(3, meter.getSignalStrength());
        // Finishes the signal screen before the unpair screen is built.
        signal.finish();

        WssUnPairFromDs4Activity unpair = Robolectric.buildActivity(WssUnPairFromDs4Activity.class,
                forWss(WssUnPairFromDs4Activity.class, wss)).setup().get();
        // The unpair screen must first show the master name "DEI-803131" set above before its
        // button is clicked.
        await(() -> "DEI-803131".equals(unpair.getDeviceMasterName()));
        unpair.findViewById(R.id.wss_unpair_ds4).performClick();
        // Waits for three things together: the module's master cleared, a dialog showing, and that
        // dialog's message equal to the pairing success string.
        await(() -> wss.master == null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && unpair.getString(R.string.wss_select_pairing_success).contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // Unpairing must also remove the MNAME entry from the module's NVFS.
        assertNull(wss.nvfsString("MNAME"));
        // Confirming the success dialog must start the main menu, read as the application's next
        // started Intent.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MenuActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Cancel before any Save returns the level the screen was opened with. */
    @Test
    public void calibrationCancelledBeforeSaveKeepsItsLevel() throws Exception {
        // A fresh module for the calibration screen, independent of the other test.
        ModuleClient.reset();
        bluetoothReady();
        Module wss = ModuleClient.module("DEIP8704001");
        // The screen is opened with an items value of "8", the level the cancel must hand back
        // unchanged.
        Intent calibrate = forWss(WssSensorCalibrationActivity.class, wss).putExtra("extra_channel_level", "ALARM")
                .putExtra("extra_items", "8").putExtra("extra_feature_id", "WSS_ALARM").putExtra("extra_property_name", "ALARM_LEVEL");
        WssSensorCalibrationActivity calibration = Robolectric.buildActivity(WssSensorCalibrationActivity.class, calibrate).setup().get();
        // Cancel is clicked only once the screen has stopped connecting.
        await(() -> !calibration.getMIsConnecting());
        calibration.findViewById(R.id.buttonCancel).performClick();
        assertTrue(calibration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calibration).getResultCode());
        // With no Save, the result still carries "8", the value passed in.
        assertEquals("8", shadowOf(calibration).getResultIntent().getStringExtra("extra_items"));
    }

    @Test
    public void contactSwitchChoiceIsReturned() {
        // Taps 0 and 1 use the contact switch fragment and taps 2 and 3 the calibration fragment;
        // even taps click open and odd taps click closed. The expected index is tap % 2, so tap 3
        // clicks closed on the calibration fragment and expects 1.
        for (int tap = 0; tap < 4; tap++) { // open, then closed, on each of the two switch fragments
            Fragment choose = tap < 2 ? new WssContactSwitchSelectFragment() : new WssSensorCalibrationFragment();
            // A new host each tap, because the previous host finishes after its choice.
            WssContactSwitchSelectActivity host = Robolectric.buildActivity(WssContactSwitchSelectActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so requireView has a view on the next
            // line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, choose).commitNow();
            choose.requireView().findViewById(tap % 2 == 0 ? R.id.imageViewOpen : R.id.imageViewClosed).performClick();
            assertTrue(host.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
            // The default of -1 makes a missing extra fail the comparison.
            assertEquals(tap % 2, shadowOf(host).getResultIntent().getIntExtra("extra_selected_index", -1));
        }
    }
}
