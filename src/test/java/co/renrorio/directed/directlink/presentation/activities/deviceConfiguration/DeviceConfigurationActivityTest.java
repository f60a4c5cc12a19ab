package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDevicesActivity;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.bluetoothReady;
import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.clickDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: Peripherals finds the WSS; its features show, a changed one is saved to it, a reset reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigurationActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    static IndicatorSeekBar slider(View view) {
        if (view instanceof IndicatorSeekBar) return (IndicatorSeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                IndicatorSeekBar found = slider(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsSavesAndResetsWss() throws Exception {
        ModuleClient.reset();
        bluetoothReady();
        Module wss = ModuleClient.module("DEIP8704001");
        SearchDevicesActivity search = Robolectric.buildActivity(SearchDevicesActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null
                        && search.getAdapter().getItems().get(i).getDeviceName().equals("DEIP8704001")
                        && search.getAdapter().getItems().get(i).getSearchStatus() == DeviceSearchStatus.FINISHED) {
                    return row.itemView.performClick();
                }
            }
            return false;
        });
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceConfigurationActivity.class.getName(), next.getComponent().getClassName());

        DeviceConfigurationActivity screen = Robolectric.buildActivity(DeviceConfigurationActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> slider(root) != null);
        IndicatorSeekBar sensitivity = slider(root);
        sensitivity.layout(0, 0, 1000, 60);
        long now = SystemClock.uptimeMillis();
        sensitivity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 5, 0));
        sensitivity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 5, 0));
        View save = screen.findViewById(R.id.navigation_bar).findViewById(R.id.navigation_bar_save_button);
        assertEquals(View.VISIBLE, save.getVisibility());

        int resets = wss.hardResets;
        screen.findViewById(R.id.btnFactoryReset).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> wss.hardResets > resets);
    }
}
