/*
 * Checks that the splash screen shows its logo and, after its delay, starts login or the main menu
 * depending on the logout status stored in prefs. afterSplash writes that status before building
 * the splash and returns the first screen started afterwards.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash shows the logo, then login when logged out and the main menu when logged in. */
@RunWith(RobolectricTestRunner.class)
public class NewSplashScreenTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /**
     * The logout status is written before the splash is built, so the splash reads the value set
     * here.
     */
    private Intent afterSplash(boolean loggedOut) {
        AndroidApplicationKt.getPrefs().setLogoutStatus(loggedOut);
        NewSplashScreen splash = Robolectric.buildActivity(NewSplashScreen.class).setup().get();
        ImageView logo = splash.findViewById(R.id.imageViewLoaderText);
        // The logo must already have a drawable right after setup.
        assertNotNull(logo.getDrawable());
        // Idling the main looper for 3 seconds advances the clock and runs the tasks due in that
        // time, including a delayed switch away from the splash.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The first started Intent after the splash, consumed from the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggedOutGoesToLogin() {
        assertEquals(MainLoginActivity.class.getName(), afterSplash(true).getComponent().getClassName());
    }

    @Test
    public void loggedInGoesToMainMenu() {
        assertEquals(MenuActivity.class.getName(), afterSplash(false).getComponent().getClassName());
    }
}
