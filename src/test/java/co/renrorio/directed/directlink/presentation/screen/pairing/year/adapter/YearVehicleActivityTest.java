/*
 * Drives the vehicle-picking screens in Robolectric. Each screen is built as an activity, one row
 * of its RecyclerView is clicked, and the Intent that click started is used to build the next
 * activity. The screens read and write one shared object, `Installation.Companion.getShared()`,
 * for the vehicle, product id and firmware selection, and the assertions read that object at the
 * end. `logIn` has to run before any screen needs the token. `pick` polls the main looper until
 * the wanted row exists, lays the list out so its view holders are created, clicks, and returns
 * the next started Intent. The text-list test checks `YearTextListAdapter` by itself, outside any
 * screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.SessionManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.data.model.session.Session;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.Ds4Installation;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter.MakeVehicleActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.DataConfigurationActivityTest;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation;
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivityTest;
import modules.Module;
import modules.ModuleClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An unknown truck goes Year → Make → Model → its one firmware → start configuration. */
@RunWith(RobolectricTestRunner.class)
public class YearVehicleActivityTest {

    /**
     * Runs once before any test, so the back end and the module client are up before a screen or a
     * session call needs them.
     */
    @BeforeClass
    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /** Logs in at the stand-in and keeps the token and the session where the screens read them, as the login screen does. */
    public static void logIn() throws InterruptedException {
        // A one-element array lets the subscriber lambda store the token, which a reassigned local
        // variable could not.
        String[] answer = new String[1];
        new SessionManager().performThSessionUpdate("installer@example.com", "Passw0rd!").subscribe(login -> answer[0] = login.getData().getToken());
        // Polls up to 100 times, 50 ms apart, so about 5 seconds. Each poll idles the main looper
        // so that callbacks posted to it run, and the loop stops as soon as the token is set.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String token = answer[0];
        // The same token is written through both prefs accessors, so whichever one a screen reads
        // holds it. The session repository then gets a `Session` with that token as well.
        AndroidApplicationKt.getPrefs().setCurrentUserSessionId(token); // the lazy one stays the first test's
        AndroidApplication.Companion.getPrefs().setCurrentUserSessionId(token);
        ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().sessionRepository().register(new Session(101, token));
    }

    /** Waits for the list's rows, then clicks the view clickId of row pos; returns the Intent started. */
    public static Intent pick(Activity activity, int listId, int pos, int clickId) throws InterruptedException {
        // `listId` and `clickId` are resource ids, and `pos` is an adapter position. The row at
        // `pos` must fit inside the 1920-pixel height used below, or it gets no view holder.
        RecyclerView list = activity.findViewById(listId);
        // Waits, up to 100 polls 50 ms apart, until an adapter is set and has more than `pos`
        // items, because the rows arrive asynchronously.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() <= pos); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A RecyclerView creates no view holders until it is measured and laid out. An exact
        // 1080×1920 size lets rows 0 through `pos` be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If `clickId` is the row's own id, the row itself is clicked; otherwise its child with
        // that id is clicked.
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (row.getId() == clickId ? row : row.findViewById(clickId)).performClick();
        // The value `VehicleIdentificationOptionsActivityTest.next()` yields after the click is
        // what the tests treat as the Intent that the click started.
        return VehicleIdentificationOptionsActivityTest.next();
    }

    @Test
    public void unknownTruckReachesStartConfiguration() throws Exception {
        // Logging in first gives the screens' requests a session token.
        logIn();
        Robolectric.setupContentProvider(PicassoProvider.class); // Android creates the manifest's providers at start
        // `reset` followed by `getShared` gives a fresh shared `Installation`. The screens fill
        // this same object, so the assertions below see what they chose.
        Installation.Companion.reset();
        Installation installation = Installation.Companion.getShared();
        // Starts with an empty `Vehicle` and product id 707. The year, make and model picks then
        // fill the vehicle in.
        installation.setVehicle(new Vehicle());
        installation.setProductId(707);

        // Each step builds the next activity from the previous pick's Intent, so the extras that
        // screen put in reach the next one. Row 0 is picked every time.
        Activity years = Robolectric.buildActivity(YearVehicleActivity.class).setup().get();
        Intent toMake = pick(years, R.id.vehicle_years_list, 0, R.id.menu_item_text);
        assertEquals(MakeVehicleActivity.class.getName(), toMake.getComponent().getClassName());

        Activity makes = Robolectric.buildActivity(MakeVehicleActivity.class, toMake).setup().get();
        Intent toModel = pick(makes, R.id.vehicle_makes_list, 0, R.id.vehicle_make_menu_item);
        assertEquals(ModelVehicleActivity.class.getName(), toModel.getComponent().getClassName());

        Activity models = Robolectric.buildActivity(ModelVehicleActivity.class, toModel).setup().get();
        Intent toStart = pick(models, R.id.vehicle_model_list, 0, R.id.vehicle_model_menu_item);

        // The model pick leads straight to start configuration with no firmware screen in between.
        // By then the firmware selection is already set, as the last assertion shows.
        assertEquals(StartConfigurationActivity.class.getName(), toStart.getComponent().getClassName());
        assertEquals(2022, (int) installation.getVehicle().getYear());
        assertEquals("Ford", installation.getVehicle().getMake());
        assertEquals(5001, installation.getVehicle().getId().value());
        assertEquals(9001, installation.getFirmwareSelection().getId());
    }

    /** Years filled in as text are shown and a tapped one is handed to the listener. */
    @Test
    public void yearTextListShowsAndHandsOnItsYears() {
        // A plain Activity serves only as the Context and parent for the list. No real screen is
        // involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] tapped = new String[1];
        YearTextListAdapter adapter = new YearTextListAdapter(host, year -> tapped[0] = year);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        adapter.setDataList(Arrays.asList("2022", "2023"));
        // The list has to be measured and laid out before position 1 has a view holder to read and
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The cast holds because this adapter's row view is itself a TextView.
        TextView row = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2023", row.getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper(); // the click's debouncing ends, as later tests' clicks need
        // `tapped` holds exactly the year string the adapter passed to its listener.
        assertEquals("2023", tapped[0]);
    }

    /** The DS4 route, for a module without a kit: the search hands its vehicle, its product (the DS4) and the picked module to the year list; that module is written. */
    @Test
    public void ds4WithoutKitPicksItsVehicleForItsProductAndIsWritten() throws Exception {
        // `menu` returns the Intent for the year list and has already set the shared
        // `Installation`'s product id. The module callback does nothing here.
        Intent years = Ds4Installation.menu(module -> { });
        assertEquals(YearVehicleActivity.class.getName(), years.getComponent().getClassName());
        Installation installation = Installation.Companion.getShared();
        assertEquals(Integer.valueOf(600), installation.getProductId());
        // `Ds4Installation.start` turns an Intent into a running activity. Nesting it with `pick`
        // goes from years to makes, then from makes to models, and the model pick yields the
        // Intent for the firmware list.
        Activity makes = Ds4Installation.start(pick(Ds4Installation.start(years), R.id.vehicle_years_list, 0, R.id.menu_item_text));
        Intent toFirmwares = pick(Ds4Installation.start(pick(makes, R.id.vehicle_makes_list, 0, R.id.vehicle_make_menu_item)), R.id.vehicle_model_list, 0, R.id.vehicle_model_menu_item);
        assertEquals(Integer.valueOf(1803131), installation.getVehicle().getKitId()); // the search's vehicle
        assertEquals(5001, installation.getVehicle().getId().value());

        // Both modules are looked up so that the end of the test can check that only the DS4 was
        // flashed and `th` was not.
        Module ds4 = ModuleClient.module(Ds4Installation.DS4), th = ModuleClient.module("DEI-802022");
        // Row 0 of the firmware list must lead to start configuration.
        Intent toStart = pick(Ds4Installation.start(toFirmwares), R.id.firmware_list, 0, R.id.firmware_item);
        assertEquals(StartConfigurationActivity.class.getName(), toStart.getComponent().getClassName());
        Activity start = Ds4Installation.start(toStart);
        // `open` moves on to the data configuration screen. Its list fills asynchronously, so the
        // test waits for at least one row before flashing.
        DataConfigurationActivity data = DataConfigurationActivityTest.open(start);
        RecyclerView list = data.findViewById(R.id.data_configuration_adapter);
        Ds4Installation.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0); // the firmware's features
        DataConfigurationActivityTest.flash(data);
        // Exactly one flash of the DS4, with `XPRESSKIT_ID` now in its NVFS, and no flash of the
        // other module.
        assertEquals(1, ds4.flashes);
        assertTrue(ds4.nvfs.containsKey("XPRESSKIT_ID"));
        assertEquals(0, th.flashes);
    }
}
