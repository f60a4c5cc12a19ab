// Module stand-in (stubs/modules, test/host JVM only): the rxandroidble2 RxBleClient the app gets in
// place of RxBleClient.create(context). The modules in range are kept once per JVM, so every
// ModuleClient (the app may build several) sees the same ones. A scan reports each present module's
// advertisement every SCAN_PERIOD_MS; a MAC no module has gives a device that never connects.
// Only the members the app calls are implemented; the others throw UnsupportedOperationException.
//
// Use: ModuleClient.install() once (sets the system property the app reads and the default modules),
// then ModuleClient.module("DEI-802022") etc. to set a module up, add(...)/remove(...) to change
// what is in range, reset() to go back to the default set.
package modules;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class ModuleClient extends RxBleClient {
    /** The system property naming the RxBleClient class the app builds instead of its own. */
    public static final String PROPERTY = "directlink.ble.client";
    public static final long SCAN_PERIOD_MS = 300;

    private static final List<Module> MODULES = new CopyOnWriteArrayList<>();

    static {
        reset();
    }

    public ModuleClient() {}

    /** Points the app at this client (system property [PROPERTY]) and returns one. */
    public static ModuleClient install() {
        System.setProperty(PROPERTY, ModuleClient.class.getName());
        return new ModuleClient();
    }

    /**
     * The default modules in range: two DS4TH cabin modules (the first with the ignition on and an
     * unknown truck, the second with a known truck and an older BLE card), an 8812 cover module, a
     * WSS and an APS sensor, a DS4 with a shock sensor on its bus, and a board in DFU mode.
     */
    public static synchronized void reset() {
        MODULES.clear();
        Module th1 = Module.ds4("DEI-802022", "D4:7A:E2:80:20:22", 1802022, 5);
        th1.ignition = true;
        th1.rpm = 720;
        Module th2 = Module.ds4("DEI-802023", "D4:7A:E2:80:20:23", 1802023, 4);
        th2.nvfs.put("XPRESSKIT_ID", new byte[]{0x23, 0x29, 0x13, (byte) 0x89}); // firmware 9001, vehicle 5001
        th2.nvfs("SYS_TYPE", "1").nvfs("CONFIG_PORT", "2").nvfs("_MANUAL", "0");
        th2.nvfs.put("FEAT_DEI", new byte[]{1, 1, 1, 1}); // as flashing firmware 9001 (DL-FD.FD8) leaves them: analog features 1, 2, 3, 5
        th2.nvfs.put("FEAT_DEI_VER", new byte[]{1});
        th2.nvfs.put("FEAT_FW_FD8", new byte[]{4, 2, 1}); // digital feature 4 (tach mode), 2 options, "Virtual"
        th2.nvfs.put("FEAT_FW_FD8_VER", new byte[]{2});
        th2.firmwareName = "DL-FD8";
        th2.firmwareVersion = "4.2";
        Module ds4 = Module.ds4("DEI-803131", "D4:7A:E2:80:31:31", 1803131, 1390);
        ds4.platform = "NGMM"; // a DS4, not a DS4TH: its platform is the back end's DS4 product's
        ds4.nvfs("PLATFORM", ds4.platform);
        ds4.busSensorSerial = "DEI-NGSS";
        MODULES.add(th1);
        MODULES.add(th2);
        MODULES.add(Module.ccm("DEIP8812001", "C8:12:00:00:00:01"));
        MODULES.add(Module.wss("DEIP8704001", "C8:70:40:00:00:01"));
        MODULES.add(Module.aps("DEIP9000001", "C8:90:00:00:00:01"));
        MODULES.add(ds4);
        MODULES.add(Module.dfu("D4:7A:E2:80:99:01"));
    }

    public static List<Module> modules() {
        return new ArrayList<>(MODULES);
    }

    /** The module with this name or MAC address, or null. */
    public static Module module(String nameOrMac) {
        for (Module m : MODULES) if (m.name.equals(nameOrMac) || m.mac.equalsIgnoreCase(nameOrMac)) return m;
        return null;
    }

    public static Module add(Module module) {
        MODULES.add(module);
        return module;
    }

    public static void remove(Module module) {
        module.disconnect();
        MODULES.remove(module);
    }

    static boolean isKnown(Module module) {
        return MODULES.contains(module);
    }

    // ---- RxBleClient ----

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        Module m = module(macAddress);
        return m != null && m.mac.equalsIgnoreCase(macAddress) ? m : new Module(Module.Kind.DS4, null, macAddress);
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        return Observable.interval(0, SCAN_PERIOD_MS, TimeUnit.MILLISECONDS)
                .concatMapIterable(tick -> {
                    List<ScanResult> results = new ArrayList<>();
                    for (Module m : MODULES) {
                        if (m.present && matches(m, filters)) {
                            results.add(new ScanResult(m, m.rssi, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                                    m.scanRecord(), IsConnectable.CONNECTABLE));
                        }
                    }
                    return results;
                });
    }

    private static boolean matches(Module m, ScanFilter... filters) {
        if (filters == null || filters.length == 0) return true;
        for (ScanFilter f : filters) {
            if ((f.getDeviceName() == null || f.getDeviceName().equals(m.name))
                    && (f.getDeviceAddress() == null || f.getDeviceAddress().equalsIgnoreCase(m.mac))) return true;
        }
        return false;
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    @Override public Set<RxBleDevice> getBondedDevices() { throw new UnsupportedOperationException(); }

    @Override public Set<RxBleDevice> getConnectedPeripherals() { throw new UnsupportedOperationException(); }

    @Override public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) { throw new UnsupportedOperationException(); }

    @Override public BackgroundScanner getBackgroundScanner() { throw new UnsupportedOperationException(); }

    @Override public boolean isScanRuntimePermissionGranted() { throw new UnsupportedOperationException(); }

    @Override public boolean isConnectRuntimePermissionGranted() { throw new UnsupportedOperationException(); }

    @Override public String[] getRecommendedScanRuntimePermissions() { throw new UnsupportedOperationException(); }

    @Override public String[] getRecommendedConnectRuntimePermissions() { throw new UnsupportedOperationException(); }
}
