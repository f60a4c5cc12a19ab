/*
 * Registers accounts through the real screens: the login screen's Register button starts the
 * registration screen, the form is filled and sent, and the success dialog leads back to login.
 * register is public static and is also used by the settings test to make a fresh account. The
 * login helpers are imported from the login test, so the new account is checked through the same
 * log in path.
 */
package co.renrorio.directed.directlink.presentation.screen.core.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;

import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.await;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.logIn;
import static co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a new account from the login screen, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /**
     * Sets the text of one of the registration form's fields by id.
     */
    private static void type(RegistrationActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** From the login screen's Register button: fills the form, sends it, confirms the success dialog. */
    public static void register(String email, String password) throws Exception {
        // Starts from the login screen so the registration screen is opened with the Intent the
        // Register button actually sends.
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        // Read from the login activity's shadow, the Intent its Register click started.
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, toRegister).setup().get();

        type(screen, R.id.registration_edit_text_email, email);
        type(screen, R.id.registration_edit_text_password, password);
        // First name, last name and company are filled with fixed values; only email and password
        // vary between calls.
        type(screen, R.id.registration_edit_text_first, "Ann");
        type(screen, R.id.registration_edit_text_last, "Fitter");
        type(screen, R.id.registration_edit_text_company, "Fitters Ltd");
        screen.findViewById(R.id.create_account_submit_button).performClick();
        // Sending may complete asynchronously, so the test waits until an alert dialog exists and
        // is showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.registration_success_dialog),
                shadowOf(success).getMessage().toString());
        // Confirming the success dialog must lead back to the login screen.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        // System.nanoTime makes the address unique per run, since accounts stay in the shared back
        // end between tests.
        String email = "new" + System.nanoTime() + "@example.com";
        register(email, "Newpass1!");
        logIn(email, "Newpass1!");
        await(() -> next() != null);
        assertEquals(MenuActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void invalidFormIsRefused() throws Exception {
        // The account count before sending; an invalid form must leave it unchanged.
        int before = BackendStandIn.shared().accounts().size();
        // Built without an Intent, since only the form's checks matter here.
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(screen, R.id.registration_edit_text_email, "not-an-email");
        type(screen, R.id.registration_edit_text_password, "short");
        screen.findViewById(R.id.create_account_submit_button).performClick();
        // The refusal dialog is read straight after the click, with no wait.
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(refused).getMessage().toString().contains("Invalid Email"));
        // The password's format error is shown on its own field, not in the dialog.
        assertEquals("Invalid Password Format", ((EditText) screen.findViewById(R.id.registration_edit_text_password)).getError().toString());
        // Gives any request sent in the background 300 ms to reach the back end before the count
        // is compared.
        Thread.sleep(300);
        assertEquals(before, BackendStandIn.shared().accounts().size());
    }
}
