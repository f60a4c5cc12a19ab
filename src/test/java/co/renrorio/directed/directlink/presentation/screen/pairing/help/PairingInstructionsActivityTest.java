/*
 * Runs the pairing help flow under Robolectric. The help screen's button starts the Bluetooth
 * pairing screen, whose pager is moved from a three-step page to a five-step page, and its done
 * button then starts the device search. next() flushes the main looper and takes the next queued
 * Intent. stepsShown() counts the rows on the pager's current page. The second test checks that a
 * recreated pairing screen still shows the first page.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pairing help leads to the two Bluetooth pairing pages, then back to the cabin module search. */
@RunWith(RobolectricTestRunner.class)
public class PairingInstructionsActivityTest {

    /**
     * Idles the main looper first so that posted clicks have run. getNextStartedActivity then
     * removes the Intent from Robolectric's queue, so each call sees a new Intent or null.
     */
    private static Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The number of steps listed on the page shown. */
    private static int stepsShown(BluetoothPairingActivity pairing) {
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = pairing.findViewById(R.id.stepsPager);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is its position, so this finds the current page's fragment; if no fragment has
        // that tag, the call chain throws.
        View page = pairing.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
        return ((RecyclerView) page.findViewById(R.id.pairing_instruction_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void helpShowsBothPairingPages() {
        PairingInstructionsActivity help = Robolectric.buildActivity(PairingInstructionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PairingInstructionsActivity.class)).setup().get();
        assertEquals(View.VISIBLE, help.findViewById(R.id.pairing_instruction).getVisibility());
        // The click must start the pairing screen, which next() reads back.
        help.findViewById(R.id.pairing_instructions_button).performClick();
        Intent toPairing = next();
        assertEquals(BluetoothPairingActivity.class.getName(), toPairing.getComponent().getClassName());

        // The Intent the help screen started is reused to build the pairing screen, so any extras
        // it set reach that screen.
        BluetoothPairingActivity pairing = Robolectric.buildActivity(BluetoothPairingActivity.class, toPairing).setup().get();
        assertEquals(3, stepsShown(pairing));
        // On the first page back is INVISIBLE; after next it must turn VISIBLE along with done.
        assertEquals(View.INVISIBLE, pairing.findViewById(R.id.back_button).getVisibility());
        pairing.findViewById(R.id.next_button).performClick();
        assertEquals(5, stepsShown(pairing));
        assertEquals(View.VISIBLE, pairing.findViewById(R.id.done_button).getVisibility());
        assertEquals(View.VISIBLE, pairing.findViewById(R.id.back_button).getVisibility());

        // Done ends the flow by starting the device search screen.
        pairing.findViewById(R.id.done_button).performClick();
        assertEquals(SearchDs4ThDevices.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void stepsStayAfterRecreation() {
        ActivityController<BluetoothPairingActivity> pairing = Robolectric.buildActivity(BluetoothPairingActivity.class).setup();
        // recreate() destroys and rebuilds the activity, and the page count must still be 3, the
        // first page's.
        pairing.recreate();
        assertEquals(3, stepsShown(pairing.get()));
    }
}
