/*
 * Checks the main menu's navigation: each button's click is followed by idling the main looper and
 * reading the Intent the application started. The menu is built from the Intent Henson generates
 * for it. Without an active network, the search button must show the no-network dialog and start
 * nothing.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu's buttons open their screens; with no network they show the error dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /**
     * The Robolectric application, used to build Intents, read system services and read started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MenuActivity menu() {
        // Opens the menu with the Intent Henson builds for MenuActivity rather than a bare one.
        return Robolectric.buildActivity(MenuActivity.class, Henson.with(app).gotoMenuActivity().build()).setup().get();
    }

    /**
     * Idles the main looper so work posted by the click runs, then consumes the next started
     * Intent, so each call in a row reads only what its own click started.
     */
    private String opened(MenuActivity menu, int button) {
        menu.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // One menu serves all four clicks; getNextStartedActivity removes each Intent as it is
        // read.
        MenuActivity menu = menu();
        assertEquals(ActivitySettings.class.getName(), opened(menu, R.id.imageViewSettings));
        assertEquals(SearchPeripheralDevices.class.getName(), opened(menu, R.id.main_menu_configure_8812_button));
        assertEquals(YearVehicleActivity.class.getName(), opened(menu, R.id.main_menu_search_button));
        assertEquals(SearchDs4ThDevices.class.getName(), opened(menu, R.id.main_menu_configure_button));
    }

    @Test
    public void noNetworkShowsErrorDialog() {
        MenuActivity menu = menu();
        // Clearing the active network info is how the test makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu.findViewById(R.id.main_menu_configure_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_network_detected),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog is shown instead of starting the search screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
