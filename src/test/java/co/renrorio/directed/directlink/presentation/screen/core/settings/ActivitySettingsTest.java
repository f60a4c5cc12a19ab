/*
 * Tests the settings screen, reached as a user would: log in, the main menu, then its settings
 * button. settingsAs clears the stored session id and waits for the menu to set a new one before
 * opening settings. The same helper is used for the shared test account and for a freshly
 * registered one that is then deleted. Intents are read and consumed from the activity shadows and
 * the application.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.register.RegistrationActivityTest;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.ActivityAbout;
import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.AcknowledgementsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.privacy.ActivityPolicy;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.ActivityTerms;

import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.await;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.logIn;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings change the region, open Terms/Privacy/Acknowledgements/About, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /** Logs in from the login screen, opens the main menu (its REST log in keeps the session) and then settings. */
    private static ActivitySettings settingsAs(String user, String password) throws Exception {
        // Waits only until the log in has started a screen; the Intent stays queued for the menu
        // built below.
        logIn(user, password);
        await(() -> next() != null);
        // Clearing the session id lets the next wait show that the menu's own log in stored a new
        // one.
        AndroidApplicationKt.getPrefs().setCurrentUserSessionId("");
        // Consumes the Intent the log in started and builds the main menu from it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> !"".equals(AndroidApplicationKt.getPrefs().getCurrentUserSessionId()));
        menu.findViewById(R.id.imageViewSettings).performClick();
        // Settings is built from the Intent the menu's settings button started.
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Idles, sleeps 300 ms and idles again, so work settings posts while it starts has run
        // before the test clicks.
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** Clicks the view and starts the screen it opens. */
    private static String opened(Activity from, int view) throws Exception {
        from.findViewById(view).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Runs setup on the started screen, so a screen that fails to create fails the test and
        // not only its Intent check.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return intent.getComponent().getClassName();
    }

    /**
     * Clicks the view, then accepts the alert dialog it shows with the positive button and lets
     * posted work run.
     */
    private static void confirm(Activity from, int view) {
        from.findViewById(view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void regionAndPages() throws Exception {
        ActivitySettings settings = settingsAs("installer@example.com", "Passw0rd!");
        // Picking the CA radio button must store "CA" as the current region in prefs.
        settings.findViewById(R.id.settings_radio_ca).performClick();
        assertEquals("CA", AndroidApplicationKt.getPrefs().getCurrentUserRegion());
        assertEquals(ActivityTerms.class.getName(), opened(settings, R.id.textViewTerms));
        assertEquals(ActivityPolicy.class.getName(), opened(settings, R.id.textViewPrivacy));
        assertEquals(AcknowledgementsActivity.class.getName(), opened(settings, R.id.acknowledgement_text_view));
        assertEquals(ActivityAbout.class.getName(), opened(settings, R.id.textViewAppVersion));
    }

    @Test
    public void logOutAndDeleteAccount() throws Exception {
        // Log out must lead to the login screen and set the logout status in prefs.
        confirm(settingsAs("installer@example.com", "Passw0rd!"), R.id.textViewLogout);
        await(() -> next() != null && next().getComponent().getClassName().equals(MainLoginActivity.class.getName()));
        assertTrue(AndroidApplicationKt.getPrefs().getLogoutStatus());

        // A new account so that deleting it leaves the shared account usable by other tests.
        String email = "gone" + System.nanoTime() + "@example.com";
        RegistrationActivityTest.register(email, "Gone1234!");
        // Drops Intents queued so far, so the waits below match only screens started after this
        // point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        confirm(settingsAs(email, "Gone1234!"), R.id.delete_button);
        await(() -> next() != null && next().getComponent().getClassName().equals(MainLoginActivity.class.getName()));
        // Once deleted, the account's log in must be refused and show the error label.
        View error = logIn(email, "Gone1234!").findViewById(R.id.login_error_label);
        await(() -> error.getVisibility() == View.VISIBLE);
    }
}
