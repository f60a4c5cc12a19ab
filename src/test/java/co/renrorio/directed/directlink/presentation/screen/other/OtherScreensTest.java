/*
 * Covers screens outside installation: web guides, SmartStart activation, chat, news, a vehicle's
 * wire list and cabin troubleshooting. Most tests build an intent with Henson through to() and log
 * in through open. They then check WebView shadows for the loaded URL or evaluated script, or
 * check RecyclerView contents. await is the polling helper that other test classes import. rows
 * lays out a list before searching it for a text.
 */
package co.renrorio.directed.directlink.presentation.screen.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivityTest;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.TroubleshootingActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web guides, SmartStart activation, chat, news, DirectWire and troubleshooting, logged in at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static Henson.WithContextSetState to() {
        // Uses the application context, so intents are built without an activity.
        return Henson.with(RuntimeEnvironment.getApplication());
    }

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /** Android creates the image loader's provider at process start; Robolectric creates providers on first use. */
    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all. Each round idles the
        // main looper so posted work runs.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a condition that never held fails the test.
        assertTrue(done.getAsBoolean());
    }

    private static Activity open(Intent intent) throws Exception {
        // Logs in first. The activity the login starts is awaited and cleared so it is not
        // mistaken for the one opened next.
        MainLoginActivityTest.logIn("installer@example.com", "Passw0rd!");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return VehicleIdentificationOptionsActivityTest.open(intent);
    }

    /** The rows of the list showing text, once laid out. */
    private static ArrayList<View> rows(RecyclerView list, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            // Laying out inside the poll binds rows for items that arrived since the last try.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Returns every match, so callers can count how many views show the text.
        return found;
    }

    @Test
    public void webGuidesFillStoredCredentialsOnLogin() throws Exception {
        Activity guides = open(to().gotoGuidesActivity().build());
        ShadowWebView web = shadowOf((WebView) guides.findViewById(R.id.guides_web_view));
        // The guides page loads first. The logon page finishing is what triggers the credentials
        // script.
        assertEquals(GuidesPresenter.PAGE_URL, web.getLastLoadedUrl());
        // Robolectric does not call the WebViewClient on its own, so the logon page finishing is
        // reported by hand.
        web.getWebViewClient().onPageFinished((WebView) guides.findViewById(R.id.guides_web_view), GuidesPresenter.LOGON_PAGE_URL);
        await(() -> web.getLastEvaluatedJavascript() != null);
        // The stored credentials appear in single quotes inside the script.
        assertTrue(web.getLastEvaluatedJavascript().contains("'installer@example.com'"));
        assertTrue(web.getLastEvaluatedJavascript().contains("'Passw0rd!'"));
    }

    @Test
    public void smartStartActivationFillsAndSubmits() throws Exception {
        Activity activation = open(to().gotoSmartStartActivationActivity().build());
        WebView view = activation.findViewById(R.id.smart_start_activation_web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        // Reporting the loaded page as finished is what makes the screen inject its script.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        await(() -> shadowOf(view).getLastEvaluatedJavascript() != null);
        String script = shadowOf(view).getLastEvaluatedJavascript();
        // The user name must be in double quotes, and the script must end with a click() that
        // submits the form.
        assertTrue(script.contains("\"installer@example.com\"") && script.endsWith("click()"));
    }

    @Test
    public void chatLoadsTheUrlTheBackEndGives() throws Exception {
        Activity chat = open(to().gotoChatActivity().build());
        ShadowWebView web = shadowOf((WebView) chat.findViewById(R.id.chat_web_view));
        await(() -> web.getLastLoadedUrl() != null);
        // The URL is the back end's base URL plus files/chat.html, so it comes from the back end's
        // answer.
        assertEquals(BackendStandIn.shared().baseUrl() + "files/chat.html", web.getLastLoadedUrl());
    }

    @Test
    public void newsListedByMonthOpenOne() throws Exception {
        Activity news = open(to().gotoNewsActivity().build());
        RecyclerView list = news.findViewById(R.id.news_recycler_view);
        // rows waits for the entry to be listed. The row that contains it is what gets clicked.
        View row = list.findContainingItemView(rows(list, "Installer training").get(0));
        // Six adapter items are expected for the news the back end returns.
        assertEquals(6, list.getAdapter().getItemCount());
        row.performClick();
        Intent toDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, toDetail).setup().get();
        // The detail renders HTML with loadDataWithBaseURL, so the data string is checked rather
        // than a URL.
        String html = shadowOf((WebView) detail.findViewById(R.id.news_detail_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<h2>Installer training</h2>Sessions open in May."));
    }

    @Test
    public void directWireListsTheVehicleWires() throws Exception {
        Vehicle vehicle = new Vehicle();
        vehicle.setId(new VehicleId(5001));
        Activity wires = open(to().gotoDirectWireActivity().vehicle(vehicle).build());
        RecyclerView list = wires.findViewById(R.id.direct_wire_list);
        // Exactly one row shows the wire's function, and exactly one shows its colour.
        assertEquals(1, rows(list, "Ignition 1").size());
        assertEquals(1, rows(list, "Yellow/Black").size());
    }

    @Test
    public void cabinTroubleshootingShowsItsChecklist() {
        // isDS4Trouble set to true selects the cabin module checklist and title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleshootingActivity.class).putExtra("isDS4Trouble", true);
        Activity trouble = Robolectric.buildActivity(TroubleshootingActivity.class, intent).setup().get();
        assertEquals("CABIN MODULE TROUBLESHOOTING", ((TextView) trouble.findViewById(R.id.trouble_title)).getText().toString());
        RecyclerView list = trouble.findViewById(R.id.troubleshooting_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // The rows are laid out, not only counted: the list has a layout manager.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // All four items get a child view in the 4000-pixel-tall area.
        assertEquals(4, list.getChildCount());
    }
}
