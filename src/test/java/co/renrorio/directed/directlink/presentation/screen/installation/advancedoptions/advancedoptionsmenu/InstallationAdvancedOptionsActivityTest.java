package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.content.DialogInterface;
import android.content.Intent;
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

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertEquals;

/** J27: advanced options on the DS4: the virtual cluster shows its values and sends a control; trusted phones are listed and one deleted. */
@RunWith(RobolectricTestRunner.class)
public class InstallationAdvancedOptionsActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    @SuppressWarnings("unchecked")
    private static <T extends AppCompatActivity> T open(int item, AppCompatActivity from) throws Exception {
        from.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Ds4Installation.next();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    public void clusterAndTrustedPhones() throws Exception {
        Ds4Installation.connect();
        Module ds4 = ModuleClient.module(Ds4Installation.DS4);
        ds4.trust(new byte[]{1, 2, 3, 4, 5, 6}, "Pixel", false);
        Intent intent = new InstallationAdvancedOptionsActivity$$IntentBuilder(RuntimeEnvironment.getApplication()).build();
        AppCompatActivity menu = Robolectric.buildActivity(InstallationAdvancedOptionsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AppCompatActivity cluster = open(R.id.installation_advanced_options_virtual_cluster, menu);
        TextView vin = cluster.findViewById(R.id.installation_virtual_cluster_vin_value);
        TextView engine = cluster.findViewById(R.id.installation_virtual_cluster_engine_temperature_value);
        Ds4Installation.await(() -> (" " + ds4.vin).contentEquals(vin.getText()) && (ds4.engineTempC + "\u00B0C").contentEquals(engine.getText()));
        int sent = ds4.controls.size();
        cluster.findViewById(R.id.installation_virtual_cluster_lock).performClick();
        Ds4Installation.await(() -> ds4.controls.size() > sent);

        AppCompatActivity trusted = open(R.id.installation_advanced_options_devices_and_remotes, menu);
        RecyclerView list = trusted.findViewById(R.id.device_list);
        Ds4Installation.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int before = ds4.whitelist.size();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.imageViewDelDevice).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ds4Installation.await(() -> ds4.whitelist.size() == before - 1);
        assertEquals(before - 1, ds4.whitelist.size());
    }
}
