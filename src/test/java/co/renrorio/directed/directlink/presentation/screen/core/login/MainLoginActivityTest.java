/*
 * Tests log in and forgot password through the login screen, with the shared back end kept in a
 * static field to count password resets. The public static helpers await, next and logIn are
 * imported by other screen tests, so their behaviour is relied on outside this class. next peeks
 * rather than consumes, so repeated calls see the same started Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login.DTLoginResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (a wrong password is refused, the right one opens the main menu) and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class MainLoginActivityTest {

    /**
     * Set once in hosts and read by forgotPasswordReachesBackEnd to count resets.
     */
    static BackendStandIn backend;

    @BeforeClass
    public static void hosts() throws Exception {
        backend = BackendStandIn.shared();
    }

    /**
     * Checks the condition before each round, idles the main looper and sleeps 100 ms, for at most
     * 100 rounds (about 10 seconds). The final assert fails the test if the condition still does
     * not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    public static Intent next() {
        // peekNextStartedActivity leaves the Intent queued, so next() != null followed by
        // next().getComponent() reads the same Intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Builds a fresh login screen, types the credentials and clicks log in without waiting;
     * callers await the outcome themselves.
     */
    public static MainLoginActivity logIn(String user, String password) {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void wrongPasswordIsRefusedRightOneOpensMenu() throws Exception {
        TextView error = logIn("installer@example.com", "wrong").findViewById(R.id.login_error_label);
        await(() -> error.getVisibility() == View.VISIBLE);
        // A refused log in must have started no screen at all.
        assertTrue(next() == null);

        // A second, new login screen with the right password.
        logIn("installer@example.com", "Passw0rd!");
        await(() -> next() != null);
        assertEquals(MenuActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordReachesBackEnd() throws Exception {
        // The back end is shared across tests, so resets are counted from this size and the new
        // one is read at index before.
        int before = backend.passwordResets().size();
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        login.findViewById(R.id.Forgot_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_email)).setText("installer@example.com");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        await(() -> backend.passwordResets().size() > before);
        assertTrue(backend.passwordResets().get(before).toString().contains("installer@example.com"));
    }

    /** The REST log in that refreshes a session reads an answer without user data as a failure. */
    @Test
    public void loginAnswerWithoutUserDataIsNoSuccess() {
        // Two answers are refused: one whose data is null and one with no data field at all.
        assertFalse(new Gson().fromJson("{\"data\":null}", DTLoginResponse.class).isSuccessful());
        assertFalse(new Gson().fromJson("{}", DTLoginResponse.class).isSuccessful());
    }
}
