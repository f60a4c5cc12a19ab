package co.renrorio.directed.directlink.presentation.screen.installation;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.content.DialogInterface;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest;
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingInstructionsActivity;
import com.ixsafen.voxxware.ble.models.DeviceSearchResult;
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.AndroidApplicationKt;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor;
import com.ixsafen.voxxware.directLink.enums.Platform;
import com.ixsafen.voxxware.directLink.data.database.models.Product;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.Ds4Device;
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;
import modules.Module;
import modules.ModuleClient;

import static org.robolectric.Shadows.shadowOf;

/** Test set-up for the installation screens: the DS4 stand-in connected and the installation component made, as the search screens do. */
public final class Ds4Installation {
    public static final String DS4 = "DEI-803131";

    public static void hosts() throws Exception {
        BackendStandIn.shared();
        ModuleClient.install();
    }

    /** Logs in through the login screen, so the session and user the back-end calls use are the app's own; returns the main menu's Intent. */
    public static Intent logIn() throws Exception {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("installer@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("Passw0rd!");
        login.findViewById(R.id.login_button).performClick();
        await(login::isFinishing);
        return next();
    }

    /** Logs in, connects the DS4 through the app's connection manager, dumps its NVFS and makes the installation component. */
    public static Vehicle connect() throws Exception {
        return connect(module -> { });
    }

    /** As {@link #connect()}, with the fresh module set up by {@code prepare} before the app reads it. */
    public static Vehicle connect(java.util.function.Consumer<Module> prepare) throws Exception {
        ModuleClient.reset(); // a fresh module: an earlier test's connection stays with the stand-in otherwise
        logIn();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // Android starts it with the app
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ApplicationComponent component = app.getApplicationComponent();
        NgmmDeviceConnectionManager manager = component.ngmmDeviceConnectionManager();
        Module module = ModuleClient.module(DS4);
        prepare.accept(module);
        manager.manage(new Ds4Device(component.bleClient().getBleDevice(module.mac), app));
        await(() -> manager.getMConnectionInfo().getHandle() != null);
        Ds4DeviceConnection connection = manager.getMConnectionInfo().getHandle();
        NgmmDeviceDescriptor descriptor = new NgmmDeviceDescriptor(module.mac, DS4);
        descriptor.setNvfsDumpResult(connection.nvfsOp().dump().toBlocking().first());
        Vehicle vehicle = new Vehicle(descriptor);
        // what the search and Year/Make/Model screens fill in: the module's product and kit, the 2022 F-150
        vehicle.setProduct(new Product(600, "DS4", "DS4 remote start module", Platform.NGMM, 11, 3));
        vehicle.setKitId(1803131);
        vehicle.setYear(2022);
        vehicle.setId(new VehicleId(5001));
        vehicle.setHasPreviousInstallation(true);
        GeneralInfoResModel generalInfo = new GeneralInfoResModel();
        generalInfo.setSoftwareVersion(String.valueOf(module.softwareVersion));
        vehicle.setGeneralInfo(generalInfo);
        app.initInstallationComponent(vehicle);
        return vehicle;
    }

    /**
     * The app's own route into the installation main menu, as a user takes it: the pairing help (as the search screens' help icon
     * starts it) and its up arrow into the DS4 search, a tap on the DS4, the disclaimer if asked, "ignition is off", the NVFS dump;
     * the module set up by {@code prepare} first. Returns the menu's Intent; the installation component is the search's own.
     */
    public static Intent menu(java.util.function.Consumer<Module> prepare) throws Exception {
        ModuleClient.reset();
        prepare.accept(ModuleClient.module(DS4));
        return search();
    }

    /** The route of {@link #menu}, to the DS4 as an earlier step left it. */
    public static Intent search() throws Exception {
        SearchPeripheralDevicesTest.bluetoothReady();
        start(logIn()); // the main menu, which keeps the back end's REST token for the search
        await(() -> !"N/A".equals(AndroidApplicationKt.getPrefs().getCurrentUserSessionId()));
        AppCompatActivity help = Robolectric.buildActivity(PairingInstructionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PairingInstructionsActivity.class)).setup().get();
        Toolbar bar = help.findViewById(R.id.navigation_top_bar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick(); // the up arrow
        SearchDs4ThDevicesActivity search = (SearchDs4ThDevicesActivity) start(following());
        java.util.List<DeviceSearchResult> items = search.getAdapter().getItems();
        int[] row = {-1};
        SearchPeripheralDevicesTest.await(() -> {
            for (int i = 0; i < items.size(); i++) if (items.get(i).getDeviceName().equals(DS4) && items.get(i).getSearchStatus() == DeviceSearchStatus.FINISHED) row[0] = i;
            return row[0] >= 0;
        });
        RecyclerView list = search.findViewById(R.id.devicesRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        SearchPeripheralDevicesTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        if (!message().equals(search.getString(R.string.to_proceed_turn_off_ignition))) { // the disclaimer, for a vehicle not known yet
            SearchPeripheralDevicesTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
            SearchPeripheralDevicesTest.await(() -> ShadowDialog.getLatestDialog().isShowing() && message().equals(search.getString(R.string.to_proceed_turn_off_ignition)));
        }
        SearchPeripheralDevicesTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent[] next = new Intent[1];
        SearchPeripheralDevicesTest.await(() -> { // where the search leads, past screens an earlier flow may still start
            for (Intent started; next[0] == null && (started = next()) != null; )
                if (started.getComponent().getClassName().matches(".*\\.(InstallationMainMenu|YearVehicle)Activity")) next[0] = started;
            return next[0] != null;
        });
        ShadowAlertDialog.reset();
        ShadowDialog.reset();
        return next[0];
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public interface Condition { boolean holds() throws Exception; }

    /** Idles the main looper until the condition holds (at most 90 s). */
    public static void await(Condition condition) throws Exception {
        for (int i = 0; i < 900 && !condition.holds(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.holds()) throw new AssertionError("condition never held");
    }

    /** From the installation main menu, walks the new-configuration wizard, picking the first row of each list; returns the overview's Intent. */
    public static Intent newConfiguration() throws Exception {
        return newConfiguration(smartStart -> { });
    }

    /** As {@link #newConfiguration()}, with {@code atSmartStart} choosing on the smart start screen. */
    public static Intent newConfiguration(java.util.function.Consumer<Activity> atSmartStart) throws Exception {
        connect();
        Activity menu = start(new InstallationMainMenuActivity$$IntentBuilder(RuntimeEnvironment.getApplication()).build());
        Activity firmwares = start(click(menu, R.id.installation_main_menu_start_configuration));
        clickRow(firmwares, R.id.vehicle_firmwares_list, R.id.vehicle_firmware_button);
        Activity systemType = start(following());
        Activity transmission = start(click(systemType, R.id.installation_system_type_remote_start));
        Activity smartStart = start(click(transmission, R.id.vehicle_transmission_automatic));
        atSmartStart.accept(smartStart);
        Activity lockStart = start(click(smartStart, R.id.smart_start_next_button));
        clickRow(lockStart, R.id.lock_start_values_list, R.id.installation_menu_item);
        clickRow(start(following()), R.id.temp_sensors_values_list, R.id.menu_item_image);
        clickRow(start(following()), R.id.installation_remote_brands_list, R.id.remote_brand_menu_item);
        clickRow(start(following()), R.id.installation_remotes_list, R.id.installation_menu_item);
        return following();
    }

    /** A new configuration saved from the overview: written and flashed to the module, stored at the back end; returns the module's NVFS then. */
    public static Map<String, byte[]> installed() throws Exception {
        return installed(smartStart -> { });
    }

    /** As {@link #installed()}, with {@code atSmartStart} choosing on the smart start screen. */
    public static Map<String, byte[]> installed(java.util.function.Consumer<Activity> atSmartStart) throws Exception {
        Activity overview = start(newConfiguration(atSmartStart));
        int stored = BackendStandIn.shared().installations().size();
        start(click(overview, R.id.installation_overview_save_button));
        start(following());
        Module ds4 = ModuleClient.module(DS4);
        await(() -> BackendStandIn.shared().installations().size() > stored && ds4.nvfs.containsKey("XPRESSKIT_ID"));
        return new LinkedHashMap<>(ds4.nvfs);
    }

    /** Starts the screen the intent names. */
    public static AppCompatActivity start(Intent intent) throws Exception {
        Class<? extends AppCompatActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view {@code item} of the first row of the list that has one, once the list is filled. */
    public static void clickRow(Activity screen, int list, int item) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        View[] row = new View[1];
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 5000);
            for (int i = 0; i < rows.getChildCount() && row[0] == null; i++) row[0] = rows.getChildAt(i).findViewById(item);
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Clicks the view and returns the screen it starts. */
    public static Intent click(Activity screen, int view) throws Exception {
        screen.findViewById(view).performClick();
        return following();
    }

    /** Waits for the next screen started. */
    public static Intent following() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = next()) != null);
        return next[0];
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
