/*
 * Robolectric tests drive the DS4's advanced-options screens against the module object that
 * ModuleClient returns. They click views, then wait for the module's recorded state (sent
 * controls, whitelist, channel values, report modes) and the screens to agree. Each module test
 * connects first. menu() builds the options activity. open() clicks an item and starts the
 * activity named by the intent that click launched, so screens are reached in the order a user
 * taps them. One test checks the slider on its own, without a module.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Advanced options on the DS4: the virtual cluster's values, status and controls; trusted phones; shock-sensor adjustment; remotes. */
@RunWith(RobolectricTestRunner.class)
public class InstallationAdvancedOptionsActivityTest {

    /**
     * Runs once, before any test in the class, so every test here works with the hosts
     * Ds4Installation prepares.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    /**
     * Clicks item on from, then fully sets up (create, start, resume) the activity named by the
     * launched intent. Passing that intent keeps its extras for the new screen. The cast is
     * unchecked because the class is found by name at run time.
     */
    @SuppressWarnings("unchecked")
    private static <T extends AppCompatActivity> T open(int item, AppCompatActivity from) throws Exception {
        from.findViewById(item).performClick();
        // Runs work the click posted to the main thread before the launched intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = Ds4Installation.next();
        // Needs an intent with an explicit component; a null intent or component throws here.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private static AppCompatActivity menu() {
        // No extras are set, so the options screen opens as for a plain launch.
        Intent intent = new InstallationAdvancedOptionsActivity$$IntentBuilder(RuntimeEnvironment.getApplication()).build();
        AppCompatActivity menu = Robolectric.buildActivity(InstallationAdvancedOptionsActivity.class, intent).setup().get();
        // Idling after setup lets work posted while the screen started finish before the test
        // reads its views.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    @Test
    public void clusterAndTrustedPhones() throws Exception {
        Ds4Installation.connect();
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        // A trusted phone is added before the menu opens, so the trusted-phones list has a row to
        // delete later.
        ds4.trust(new byte[]{1, 2, 3, 4, 5, 6}, "Pixel", false);
        AppCompatActivity menu = menu();

        AppCompatActivity cluster = open(R.id.installation_advanced_options_virtual_cluster, menu);
        TextView vin = cluster.findViewById(R.id.installation_virtual_cluster_vin_value);
        TextView engine = cluster.findViewById(R.id.installation_virtual_cluster_engine_temperature_value);
        // Waits for both values. The VIN shows with a leading space and the temperature with a
        // degree-Celsius sign, so an engineTempC of 90 must read "90°C".
        Ds4Installation.await(() -> (" " + ds4.vin).contentEquals(vin.getText()) && (ds4.engineTempC + "\u00B0C").contentEquals(engine.getText()));
        // each control reaches the module once the one before is answered; the trunk shows the status the module then broadcasts
        ImageView trunk = ((VehicleDiagram) cluster.findViewById(R.id.installation_virtual_cluster_vehicle_diagram)).getTrunk();
        // The order matters: the i-th button must produce the i-th code in the list checked after
        // the loop.
        int[] buttons = {R.id.installation_virtual_cluster_lock, R.id.installation_virtual_cluster_unlock, R.id.installation_virtual_cluster_trunk,
                R.id.installation_virtual_cluster_aux1, R.id.installation_virtual_cluster_aux2, R.id.installation_virtual_cluster_panic,
                R.id.installation_virtual_cluster_start};
        // Controls recorded before this screen (for example while connecting) are left out of the
        // comparison by starting from this count.
        int sent = ds4.controls.size();
        for (int i = 0; i < buttons.length; i++) {
            // count is the total expected after this click, so with sent 2 and i 0 the module must
            // hold 3. The toast count is taken first, so a later rise shows this click was
            // answered.
            int count = sent + i + 1, toasts = ShadowToast.shownToastCount();
            cluster.findViewById(buttons[i]).performClick();
            // Waiting for both before the next click keeps one control in flight at a time;
            // otherwise the recorded order could differ.
            Ds4Installation.await(() -> ds4.controls.size() == count && ShadowToast.shownToastCount() > toasts);
            // Index 2 is the trunk button; its diagram icon must switch to bullet_activated.
            if (i == 2) Ds4Installation.await(() -> shadowOf(trunk.getDrawable()).getCreatedFromResId() == R.drawable.bullet_activated);
        }
        assertEquals(Arrays.asList(0x81, 0x83, 0x84, 0x86, 0x87, 0x85, 0x88), ds4.controls.subList(sent, ds4.controls.size()));
        // Start is the last button, so the module must be left running.
        assertTrue(ds4.running);

        AppCompatActivity trusted = open(R.id.installation_advanced_options_devices_and_remotes, menu);
        RecyclerView list = trusted.findViewById(R.id.device_list);
        // The adapter may be set after the screen appears, so both a non-null adapter and at least
        // one item are awaited.
        Ds4Installation.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int before = ds4.whitelist.size();
        // The RecyclerView creates no rows until it is measured and laid out; without this,
        // getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.imageViewDelDevice).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the deletion in the dialog the delete icon opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The whitelist must shrink by exactly one entry.
        Ds4Installation.await(() -> ds4.whitelist.size() == before - 1);
        assertEquals(before - 1, ds4.whitelist.size());
    }

    @Test
    public void shockSensorAdjustment() throws Exception {
        Ds4Installation.connect();
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        AppCompatActivity menu = menu();
        View sensors = menu.findViewById(R.id.installation_advanced_options_sensors);
        Ds4Installation.await(() -> sensors.getVisibility() == View.VISIBLE); // the shock sensor was found on the module's bus
        AppCompatActivity channels = open(R.id.installation_advanced_options_sensors, menu);
        RecyclerView rows = channels.findViewById(R.id.installation_sensor_channel_recycler_view);
        Ds4Installation.await(() -> shown(rows, R.id.item_sensor_value_text_view) != null);
        // The channel is found by matching the first row's trimmed title against channelNames. A
        // name not in the list gives -1 and the array read throws. level is that channel's value
        // before adjustment.
        int channel = Arrays.asList(ds4.channelNames).indexOf(shown(rows, R.id.item_sensor_title_text_view).trim()), level = ds4.channelValues[channel];
        assertEquals(String.valueOf(level), shown(rows, R.id.item_sensor_value_text_view));

        // Opens the adjustment screen for the first row.
        AppCompatActivity adjustment = open(R.id.item_sensor_row_linear_layout, channels);
        // Kept so the result can be handed back to the channel list as the answer to this request.
        Intent request = adjustment.getIntent();
        Ds4Installation.await(() -> ds4.reportModes[channel] != ds4.factoryModes[channel]); // test mode while adjusting
        // Two steps up, then apply: a level of 5 must reach 7 on the module.
        adjustment.findViewById(R.id.slider_plus).performClick();
        adjustment.findViewById(R.id.slider_plus).performClick();
        adjustment.findViewById(R.id.installation_sensor_apply_changes_button).performClick();
        Ds4Installation.await(() -> ds4.channelValues[channel] == level + 2);
        // Leaving the screen must finish it and return the channel's report mode to its factory
        // mode.
        adjustment.onBackPressed();
        Ds4Installation.await(adjustment::isFinishing);
        assertEquals(ds4.factoryModes[channel], ds4.reportModes[channel]);
        // Hands the adjustment's result code and intent to the channel list so the row can show
        // the new value.
        shadowOf(channels).receiveResult(request, shadowOf(adjustment).getResultCode(), shadowOf(adjustment).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(level + 2), shown(rows, R.id.item_sensor_value_text_view));
    }

    /** The adjustment slider's value is its position plus its minimum, whatever the minimum. */
    @Test
    public void sliderValueCountsFromItsMinimum() {
        SeekBarHint slider = new SeekBarHint(RuntimeEnvironment.getApplication());
        slider.setMinValue(5);
        slider.setMaxValue(10);
        slider.setCurrentValue(7);
        assertEquals(7, slider.getProgress());
    }

    /** The text of the view {@code id} in the list's first row, once laid out; null while the list is empty. */
    private static String shown(RecyclerView rows, int id) {
        // Measuring and laying out on each call lets rows added since the last call appear; the
        // tall height leaves room for many rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // The id must name a TextView in the row; otherwise the cast or the lookup fails.
        return rows.getChildCount() == 0 ? null : ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void remotesNamedMadePrimaryDeleted() throws Exception {
        Ds4Installation.connect();
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        // trust returns the slot the remote takes. Slots count from 1 here: index second - 1 picks
        // its views, and the whitelist is keyed by slot.
        int second = ds4.trust("REM002".getBytes(), "Remote 2", true);
        AppCompatActivity screen = open(R.id.installation_advanced_options_devices_and_remotes, menu());
        TextView primary = screen.findViewById(R.id.swipe_layout_phone_name_primary);
        // Slot 1 is the primary, already named "Remote 1" on the module.
        Ds4Installation.await(() -> "Remote 1".contentEquals(primary.getText()));

        primary.performClick(); // rename the primary remote
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Gate");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the module's slot-1 entry and the primary label must show the new name.
        Ds4Installation.await(() -> "Gate".equals(ds4.whitelist.get(1).name) && "Gate".contentEquals(primary.getText()));

        // Index is slot minus one: slot 1 primary, 2 first secondary, 3 second secondary.
        int[] names = {R.id.swipe_layout_phone_name_primary, R.id.swipe_layout_phone_name_secondary_1, R.id.swipe_layout_phone_name_secondary_2};
        screen.findViewById(names[second - 1]).performClick(); // make "Remote 2" primary
        // The neutral button makes the tapped remote primary.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // After the swap, slot 1 holds "Remote 2".
        Ds4Installation.await(() -> "Remote 2".equals(ds4.whitelist.get(1).name) && "Remote 2".contentEquals(primary.getText()));

        int[] deletes = {R.id.delete_remote_primary, R.id.delete_remote_secondary_1, R.id.delete_remote_secondary_2};
        screen.findViewById(deletes[second - 1]).performClick(); // delete "Gate", now in the second remote's slot
        // Deletion removes the slot's key from the whitelist, not just its name.
        Ds4Installation.await(() -> !ds4.whitelist.containsKey(second));

        screen.findViewById(R.id.add_new_device_button).performClick(); // pairing mode for a new device
        // Adding a device must put the module into pairing mode.
        Ds4Installation.await(ds4::inPairingMode);
    }
}
