/*
 * Robolectric tests that drive a WSS module's configuration screen against ModuleClient's modules
 * and BackendStandIn. The static helpers here are shared with ApsConfigurationTest: tapInSearch
 * opens the screen from the search list, row finds a feature's view holder by property name, and
 * started takes the next activity intent the app launched. Most tests reset the client, seed the
 * module's nvfs values, open the screen, act through views and dialogs, and then use await until
 * the module's fields show the result. The app's work finishes after the click returns, so the
 * tests wait instead of asserting at once.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;
import com.norlera.android.simplefileexplorer.SimpleFileExplorerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.optionSelector.OptionSelectorActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss.WssCalibrationFragment;
import modules.Module;
import modules.ModuleClient;
import no.nordicsemi.android.dfu.DfuBaseService;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.bluetoothReady;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Peripherals → WSS configuration: features and alias saved and read back, sound, test mode, calibration
 * (report mode, adjustment), reset; custom audio through the file explorer and GFS; firmware update to DFU. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigurationActivityTest {

    /**
     * Shared setup that must happen before any activity is built. The search screen found in
     * tapInSearch depends on these hosts.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /** Search → tap the WSS → its configuration screen, loaded; the firmware update offer is answered. */
    static DeviceConfigurationActivity open(Module wss, int updateAnswer) throws Exception {
        DeviceConfigurationActivity screen = tapInSearch(wss);
        // The swipe button tagged "21" (test mode) only appears once the features have been drawn.
        // Waiting for it means the screen is loaded before the firmware update offer is answered.
        await(() -> screen.getWindow().getDecorView().findViewWithTag("21") != null);
        // BUTTON_NEGATIVE declines the update and stays on the configuration screen.
        // updatesWssFirmware passes BUTTON_POSITIVE, which starts WssFirmwareUpdateActivity
        // instead.
        clickDialog(updateAnswer);
        return screen;
    }

    /** Peripherals' search → tap the module's row once it is loaded → the configuration screen it starts. */
    static DeviceConfigurationActivity tapInSearch(Module module) throws Exception {
        // Prepared before the search activity is built, so the search runs with the Bluetooth
        // state this helper sets up.
        bluetoothReady();
        SearchDevicesActivity search = Robolectric.buildActivity(SearchDevicesActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        // An array is used so the lambda can change the flag. The flag also carries over between
        // await's retries, and it stops the loop once a row has been clicked.
        boolean[] clicked = {false};
        await(() -> {
            // Under Robolectric, the list binds no view holders until it is measured and laid out.
            // Without this, findViewHolderForAdapterPosition returns null for every row. The 1000
            // by 3000 size leaves room for several rows.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getAdapter().getItemCount() && !clicked[0]; i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // Because the checks short-circuit, a row is clicked only when its name matches
                // the module and its search status is FINISHED. A row still being searched is
                // skipped until a later retry.
                clicked[0] = row != null && search.getAdapter().getItems().get(i).getDeviceName().equals(module.name)
                        && search.getAdapter().getItems().get(i).getSearchStatus() == DeviceSearchStatus.FINISHED
                        && row.itemView.performClick();
            }
            // Returning false makes await call the block again, which lays out the list again and
            // picks up rows that have finished loading since the last try.
            return clicked[0];
        });
        // The configuration screen is built from the intent the row click started, so it gets the
        // same extras the app passed.
        return Robolectric.buildActivity(DeviceConfigurationActivity.class, started()).setup().get();
    }

    /**
     * Scans the fragment's view holders in order and returns the first whose model has the given
     * property name, or null if none does. The fragment must already exist.
     */
    static ExpandableLinearLayout.ViewHolderBase row(DeviceConfigurationActivity screen, String property) {
        for (ExpandableLinearLayout.ViewHolderBase row : screen.getDeviceConfigurationFragment().getViewHolderList()) {
            if (row.getViewModel().getModel().getPropertyName().equals(property)) return row;
        }
        return null;
    }

    @Test
    public void configuresWss() throws Exception {
        ModuleClient.reset();
        Module wss = ModuleClient.module("DEIP8704001");
        // nvfs returns the module, so the calls chain. SHOCK starts at 8, which the calibration
        // below expects to find as the shock channel's value.
        wss.nvfs("ALIAS", "").nvfs("SHOCK", "8").nvfs("WARNAWAY", "0");
        // With a master set, the pair button shows the unpair text, which must include the
        // master's digits.
        wss.master = "DEI-803131";
        DeviceConfigurationActivity screen = open(wss, DialogInterface.BUTTON_NEGATIVE);
        View root = screen.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.btnPairToDs4).getTag() != null);
        String unpair = ((TextView) root.findViewById(R.id.btnPairToDs4)).getText().toString();
        // A "%" left in the text would mean a format placeholder was shown and never filled in.
        assertTrue(unpair, unpair.contains("803131") && !unpair.contains("%"));  // names the DS4 it is paired to

        root.findViewWithTag("31").performClick();  // swipe button: play sound (the feature's default value)
        // The command being allowed to dispose again shows that the module's answer reached the
        // screen, not just that the command was sent.
        await(() -> wss.lastSound == 1 && !screen.getDeviceConfigurationFragment().getAllowDisposeCommand()); // its answer reached the success path
        root.findViewWithTag("21").performClick();  // swipe button: test mode
        await(() -> wss.testMode == 1 && !screen.getDeviceConfigurationFragment().getAllowDisposeCommand());
        // Reset to -1 so the assertion below can only pass if opening the calibration sets test
        // mode to 1 again.
        wss.testMode = -1;

        root.findViewWithTag("11").performClick();  // calibrate the shock channel's alarm level
        WssCalibrationFragment calibration = screen.getWssCalibrationFragment();
        await(calibration::isResumed);
        assertEquals(1, wss.testMode);
        // Index 1 is the shock channel. Its reported value of 8 is the SHOCK value seeded above.
        assertEquals(4, wss.reportModes[1]);                // the shock channel reports ALARM, at the slider's level
        assertEquals(8, wss.channelValues[1]);
        // The module will now report 11, which the test waits to see on the calibration screen and
        // later finds saved as SHOCK.
        wss.reportValue = 11;
        root.findViewById(R.id.buttonTestSensor).performClick();
        await(() -> "11".equals(calibration.getSensorValueRepported()));
        // Moves the main looper's clock 17 s ahead, past the 16 s delay, so the reading is taken
        // before Save is pressed.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);   // the reading is taken 16 s after the test starts
        root.findViewById(R.id.buttonSaveValue).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        root.findViewById(R.id.buttonCancel).performClick();
        // Cancel has to turn test mode back off (0) and bring back the configuration fragment
        // before the alias can be edited.
        await(() -> wss.testMode == 0 && screen.getSupportFragmentManager().findFragmentByTag("configuration").isResumed());

        EditText alias = (EditText) root.findViewById(R.id.deviceExpandableLayout).findViewById(R.id.subTitleEditTextView);
        alias.setText("GARAGE");
        View save = screen.findViewById(R.id.navigation_bar).findViewById(R.id.navigation_bar_save_button);
        await(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        await(() -> "GARAGE".equals(wss.nvfsString("ALIAS")));
        // The calibrated 11 has replaced the starting 8, and it is written by the same save as the
        // alias.
        assertEquals("11", wss.nvfsString("SHOCK"));

        screen.loadData();                                  // read back: the screen shows what the module now holds
        // The title joins the module name and the alias with " - ", so "DEIP8704001" and "GARAGE"
        // give "DEIP8704001 - GARAGE".
        await(() -> ((TextView) root.findViewById(R.id.deviceNameTextView)).getText().toString().equals("DEIP8704001 - GARAGE"));
        assertEquals("11", row(screen, "SHOCK").getViewModel().getSelectedValue());

        // The count is recorded first, so the wait below sees an increase no matter how many
        // resets earlier steps caused.
        int resets = wss.hardResets;
        root.findViewById(R.id.btnFactoryReset).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> wss.hardResets > resets);
    }

    @Test
    public void savesAliasWithPercentSign() throws Exception {
        ModuleClient.reset();
        Module wss = ModuleClient.module("DEIP8704001");
        wss.nvfs("ALIAS", "");
        DeviceConfigurationActivity screen = open(wss, DialogInterface.BUTTON_NEGATIVE);
        View root = screen.getWindow().getDecorView();
        EditText alias = (EditText) root.findViewById(R.id.deviceExpandableLayout).findViewById(R.id.subTitleEditTextView);
        alias.setText("50%");                               // typed text, not a format pattern
        // The hint follows the typed text, so the "%" must come through without being treated as a
        // format character.
        assertEquals("50%", alias.getHint().toString());
        View save = screen.findViewById(R.id.navigation_bar).findViewById(R.id.navigation_bar_save_button);
        await(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        await(() -> "50%".equals(wss.nvfsString("ALIAS")));
    }

    @Test
    public void uploadsCustomAudio() throws Exception {
        ModuleClient.reset();
        Module wss = ModuleClient.module("DEIP8704001");
        // A 10-byte /audio/custom.wav already exists, which is why choosing Custom audio below
        // asks whether to keep it or pick a new file.
        wss.nvfs("MSGMAP", "0").files.put("/audio/custom.wav", new byte[10]);
        File wav = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "horn.wav");
        wav.getParentFile().mkdirs();
        // The 3000 bytes are zeros. The shadows set up next supply the duration and audio format
        // that the media framework reports for this file.
        Files.write(wav.toPath(), new byte[3000]);         // the media framework reports it as a 3 s mono 16 kHz WAV
        ShadowMediaMetadataRetriever.addMetadata(wav.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wav.getAbsolutePath()), MediaFormat.createAudioFormat("audio/raw", 16000, 1), new byte[0]);
        DeviceConfigurationActivity screen = open(wss, DialogInterface.BUTTON_NEGATIVE);

        row(screen, "MSGMAP").getItemView().performClick();
        Intent pick = started();                            // the option list, once the module's /audio was listed
        OptionSelectorActivity options = Robolectric.buildActivity(OptionSelectorActivity.class, pick).setup().get();
        RecyclerView items = options.findViewById(R.id.itemsRecyclerView);
        items.measure(0, 0);
        // Measured and laid out for the same reason as the search list: otherwise the list has no
        // view holders to click.
        items.layout(0, 0, 1000, 3000);
        // Position 2 is the Custom audio item. The value 2 is also what MSGMAP is expected to hold
        // at the end.
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemLayout).performClick();   // "Custom audio"
        clickDialog(DialogInterface.BUTTON_NEGATIVE);       // a custom file is there: choose a new one
        Intent browse = started();
        Activity explorer = Robolectric.buildActivity(SimpleFileExplorerActivity.class, browse).setup().get();
        explorer.findViewById(R.id.downloadItemFileExplorer).performClick();
        // Lets the explorer finish listing the Downloads folder before its first entry is clicked.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) explorer.findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        // Robolectric doesn't pass results between activities, so the explorer's result is handed
        // to the option list by hand, and the option list's result to the screen after it
        // finishes.
        shadowOf(options).receiveResult(browse, Activity.RESULT_OK, shadowOf(explorer).getResultIntent());
        await(options::isFinishing);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(options).getResultIntent());

        await(() -> "2".equals(wss.nvfsString("MSGMAP")));  // GFS dir/del/space/write, then the feature
        // The upload replaced the earlier 10-byte file with the 3000 bytes of horn.wav.
        assertArrayEquals(Files.readAllBytes(wav.toPath()), wss.files.get("/audio/custom.wav"));
    }

    @Test
    public void updatesWssFirmware() throws Exception {
        ModuleClient.reset();
        Module wss = ModuleClient.module("DEIP8704001");
        // Accepting the update offer is what starts WssFirmwareUpdateActivity, checked on the next
        // lines.
        open(wss, DialogInterface.BUTTON_POSITIVE);
        Intent update = started();
        assertEquals(WssFirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        Robolectric.buildActivity(WssFirmwareUpdateActivity.class, update).setup();

        Intent[] dfu = new Intent[1];
        // The DFU service is started some time after the update screen opens, so the test waits
        // for it. peek leaves the intent queued.
        await(() -> (dfu[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) != null);
        // The DFU target is the module's dfu counterpart address, and the firmware file handed to
        // it must not be empty.
        assertEquals(wss.dfu.mac, dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertTrue(new File(((Uri) dfu[0].getParcelableExtra(DfuBaseService.EXTRA_FILE_URI)).getPath()).length() > 0);

        List<BluetoothGatt> gatts = new ArrayList<>();   // the GATT cache refreshes' clients are closed
        // Gathers every GATT client opened on any module's device, so that none left open goes
        // unnoticed.
        for (Module m : ModuleClient.modules()) gatts.addAll(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(m.mac)).getBluetoothGatts());
        assertFalse(gatts.isEmpty());
        for (BluetoothGatt gatt : gatts) assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void wssUpdateShowsAFailedConnection() throws Exception {
        Module wss = ModuleClient.module("DEIP8704001");
        // Holding the module's single link makes the update screen's own connection attempt fail.
        io.reactivex.disposables.Disposable held = wss.establishConnection(false).subscribe(); // another phone holds the one link
        try {
            WssFirmwareUpdateActivity update = Robolectric.buildActivity(WssFirmwareUpdateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WssFirmwareUpdateActivity.class).putExtra("extra_mac_address", wss.mac)).setup().get();
            await(() -> update.findViewById(R.id.tryAgainLayout).getVisibility() == View.VISIBLE);
            assertEquals(update.getString(R.string.error_connecting_message),
                    ((TextView) update.findViewById(R.id.statusMessageTextView)).getText().toString());
        } finally {
            // Released in finally so the link is free for later tests even when an assertion
            // fails.
            held.dispose();
        }
    }

    /**
     * peek waits without taking anything off the queue, then getNextStartedActivity removes the
     * intent, so the next call returns the activity started after it.
     */
    static Intent started() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
