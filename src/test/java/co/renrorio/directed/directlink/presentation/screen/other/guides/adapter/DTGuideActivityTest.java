/*
 * Follows the guides flow end to end under Robolectric. It logs in and waits for a session id,
 * then searches by year, make and model. It picks the second firmware, opens its guide and then
 * the PDF viewer. The viewer is checked for the URL its WebView loads, the DownloadManager request
 * it queues, and the share intent it starts once that download is marked successful. pick, open
 * and next come from VehicleIdentificationOptionsActivityTest and carry each started intent to the
 * next screen.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;


import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;

import static co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest.next;
import static co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest.open;
import static co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guides → Year → Make → Model → firmware list → guide → PDF viewer (view, download, share). */
@RunWith(RobolectricTestRunner.class)
public class DTGuideActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /** Android creates the image loader's provider at process start; Robolectric creates providers on first use. */
    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void guideOfAPickedTruckIsViewedDownloadedAndShared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The session id is cleared first, so the loop below waits for this login's own session.
        AndroidApplicationKt.getPrefs().setCurrentUserSessionId(null);
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("installer@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("Passw0rd!");
        login.findViewById(R.id.login_button).performClick();
        Activity menu = open(next());
        // Polls up to 100 times, 50 ms apart, until the login stores a session id. Search is
        // clicked only after that.
        for (int i = 0; i < 100 && AndroidApplicationKt.getPrefs().getCurrentUserSessionId() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        menu.findViewById(R.id.main_menu_search_button).performClick();
        // Each pick chooses the row showing the text and returns the intent it starts, which the
        // next step opens.
        Intent toMake = pick(open(next()), R.id.vehicle_years_list, "2022", R.id.menu_item_text);
        Intent toModel = pick(open(toMake), R.id.vehicle_makes_list, "Ram", R.id.vehicle_make_menu_item);
        Intent toList = pick(open(toModel), R.id.vehicle_model_list, "1500", R.id.vehicle_model_menu_item);
        assertEquals(DTFirmwareListActivity.class.getName(), toList.getComponent().getClassName());

        RecyclerView firmwares = open(toList).findViewById(R.id.firmware_list);
        // Waits for at least two firmwares, since position 1 is clicked below.
        for (int i = 0; i < 100 && firmwares.getAdapter().getItemCount() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Laying the list out creates the view holders that findViewHolderForAdapterPosition
        // needs. Without it, position 1 has no holder.
        firmwares.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        firmwares.layout(0, 0, 1080, 1920);
        firmwares.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.firmware_item).performClick(); // the second, DL-CH.CH8 3.4
        Intent toGuide = next();
        Activity guide = open(toGuide);
        assertEquals(DTGuideActivity.class.getName(), guide.getClass().getName());
        assertEquals("DL-CH.CH8 3.4", ((TextView) guide.findViewById(R.id.firmware_name)).getText().toString());
        // The next button stays invisible on this guide.
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.next_btn).getVisibility());

        guide.findViewById(R.id.installation_guide).performClick();
        Activity viewer = open(next());
        String guideUrl = BackendStandIn.shared().baseUrl() + "files/DL-CH8.pdf";
        // The viewer loads a page whose URL ends in url= followed by the encoded guide address.
        assertTrue(shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("url=" + Uri.encode(guideUrl)));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Opening the viewer queues exactly one download, of the guide's own address.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(guideUrl), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        // The device's external storage holds its public Downloads, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL); // the download has finished
        // Share is pressed only after the download is marked successful.
        viewer.findViewById(R.id.share_button).performClick();
        // The started activity wraps the send intent in EXTRA_INTENT, as a chooser intent does.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's file provider authority, not as a raw file path.
        assertEquals("com.norlera.android.directlink.retrax.fileProvider", stream.getAuthority());
        // The shared path ends with the downloaded guide's file name.
        assertTrue(stream.getPath().endsWith("DL-CH8.pdf"));
    }
}
