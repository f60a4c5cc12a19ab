/*
 * Walks the search-solutions product flow under Robolectric. It logs in, then opens the products
 * screen with one solution mapped to two firmwares parsed by Gson. It then picks the product and a
 * version, and opens the details, both guides and the revision history. Screens are opened with
 * open and next from VehicleIdentificationOptionsActivityTest and waited on with
 * OtherScreensTest.await. shown measures and lays out a RecyclerView at a fixed size so its rows
 * exist as views it can search for a text.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;

import static co.renrorio.directed.directlink.presentation.screen.other.OtherScreensTest.await;
import static co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest.next;
import static co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products → version → details (install and application guides) → revision history, started as the categories screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class SearchSolutionProductsActivityTest {

    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
    }

    /** The view showing text in the list, once listed. */
    private static View shown(Activity activity, int listId, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            // Measuring and laying out inside the poll binds rows for items that arrived since the
            // last try. The exact 1080 by 4000 spec gives the list a fixed area to fill.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // found is only appended to, so the poll ends as soon as one match has been seen.
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // The first match is returned. Callers find its row with findContainingItemView.
        return found.get(0);
    }

    @Test
    public void productVersionDetailsAndRevisionHistoryShowTheBackEndData() throws Exception {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("installer@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("Passw0rd!");
        // Logs in through the real login screen. next() then takes the activity the login starts.
        login.findViewById(R.id.login_button).performClick();
        next();
        Vehicle vehicle = new Vehicle();
        vehicle.setId(new VehicleId(5001));
        // Only the first firmware carries a prefix, version and guide file name. The second has
        // just an id and a name.
        List<Firmware> firmwares = Arrays.asList(new Gson().fromJson("[{FirmwareID: 9001, firmwarename: 'DL-FD 4.2', FirmwarePrefix: 'DL-FD',"
                + " firmwareVersion: '4.2', Tharnesses: '', filenameORI: 'guide.pdf'}, {FirmwareID: 9101, firmwarename: 'ADS-FD 5.1', Tharnesses: ''}]", Firmware[].class));
        // LinkedHashMap keeps the solutions in the order they were put.
        LinkedHashMap<Solution, List<Firmware>> bySolution = new LinkedHashMap<>();
        bySolution.put(new Solution(Solution.Category.DIRECTED_DIGITAL_SYSTEM, "Ford digital"), firmwares);

        Activity products = open(Henson.with(login).gotoSearchSolutionProductsActivity().firmwaresBySolution(bySolution).vehicle(vehicle).build());
        View product = shown(products, R.id.solution_result_recycler_view, "Ford digital");
        ((RecyclerView) products.findViewById(R.id.solution_result_recycler_view)).findContainingItemView(product)
                .findViewById(R.id.product_menu_item).performClick();
        Activity versions = open(next());
        View version = shown(versions, R.id.directed_digital_system_recyclerview, "DL-FD 4.2");
        ((RecyclerView) versions.findViewById(R.id.directed_digital_system_recyclerview)).findContainingItemView(version).performClick();

        Activity details = open(next());
        TextView summary = details.findViewById(R.id.firmware_summary_description);
        // The summary fills asynchronously, so it is awaited before it is compared.
        await(() -> summary.getText().length() > 0);
        assertEquals("Remote start and keyless entry", summary.getText().toString());
        details.findViewById(R.id.search_solutions_install_guide).performClick();
        // The install guide opens with the first firmware's filenameORI passed as PdfUrl.
        assertEquals("guide.pdf", next().getStringExtra("PdfUrl"));
        ShadowLooper.idleMainLooper(); // clicks are taken once per frame
        details.findViewById(R.id.search_solutions_application_guide).performClick();
        WebView guide = open(next()).findViewById(R.id.application_guide_web_view);
        await(() -> shadowOf(guide).getLastLoadedUrl() != null);
        // The application guide URL carries the first firmware's id, name and version, with the
        // space in the name encoded as %20.
        assertTrue(shadowOf(guide).getLastLoadedUrl().contains("firmwareid=9001&firmwarename=DL-FD%204.2&firmwareversion=4.2"));
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.revision_history).performClick();
        Activity history = open(next());
        // Both revisions, 4.2 and 4.1, must be listed. shown fails through await if either never
        // appears.
        shown(history, R.id.search_solution_revision_history_recycler_view, "4.2");
        shown(history, R.id.search_solution_revision_history_recycler_view, "4.1");
    }
}
