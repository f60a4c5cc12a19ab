/*
 * A Robolectric test walks from a new configuration's overview through Features to Remote starter
 * and waits until a view in that screen's window shows "Engine run time". shows() searches the
 * view tree depth first. It measures and lays out each group before reading its children, so
 * lazily built lists have rows to search.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;

import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.click;
import static co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation.start;

/** From the overview, Features opens the categories, and Remote starter lists the firmware's remote-starter features from the back end. */
@RunWith(RobolectricTestRunner.class)
public class InstallationFeaturesConfigurationActivityTest {

    /**
     * Runs once, before any test, so each test starts with the hosts Ds4Installation prepares.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        Ds4Installation.hosts();
    }

    /**
     * Matches a TextView whose text equals text exactly, otherwise recurses into a group's
     * children; a leaf that doesn't match gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Lists such as RecyclerView create children only after layout, so without this their
            // rows would be skipped.
            view.measure(0, 0);
            view.layout(0, 0, 1080, 5000);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void featuresListTheFirmwaresOptions() throws Exception {
        Activity overview = start(Ds4Installation.newConfiguration());
        // Each screen is started from what clicking the row on the screen before returns.
        Activity features = start(click(overview, R.id.installation_overview_features_row));
        Activity remoteStarter = start(click(features, R.id.installation_features_configuration_remote_starter));
        // The feature list may fill after the screen opens, so the text is awaited rather than
        // asserted at once.
        Ds4Installation.await(() -> shows(remoteStarter.getWindow().getDecorView(), "Engine run time"));
    }
}
