// Module stand-in (stubs/modules, test/host JVM only): one module the app can find and talk to over
// Bluetooth LE - a DS4/DS4TH cabin module ("DEI-..."), an 8812 cover module, a WSS or APS sensor
// ("DEIP...") or a board in DFU mode ("DfuTarg"). It is the rxandroidble2 RxBleDevice the app holds,
// keeps what a module keeps (NVFS, trusted phones and remotes, files, sensor channels, vehicle state)
// and advertises the scan record the scanners read. Its fields are public so a test or the host runner
// sets up each module as it needs; Firmware answers the XKL packets, ModuleConnection the link.
package modules;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.scan.ScanRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class Module implements RxBleDevice {
    public enum Kind { DS4, CCM, WSS, APS, DFU }

    /** The radio: every module answers on this one thread, in order. */
    static final Scheduler RADIO = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "module-stand-in");
        t.setDaemon(true);
        return t;
    }));

    public final Kind kind;
    public final String mac;
    public volatile String name;
    /** Advertising and reachable; a module that is not present never answers a connection. */
    public volatile boolean present = true;
    /** Scan-record flag (byte 7 bit 7); without it the module drops an installer's ping. */
    public volatile boolean installerAllowed = true;
    /** Connected but answering nothing: every command to it times out. */
    public volatile boolean silent;
    public volatile int rssi = -58;
    /** Pairing mode (scan-record byte 7 bit 0), until this time (ms), set by ALLOW_USER_PAIRING. */
    public volatile long pairingUntil;
    public int pairingSeconds = 120;
    /** Maintenance mode (scan-record byte 7 low nibble 0xF). */
    public volatile boolean maintenance;

    // What GeneralInfo and the NVFS dump report
    public int releaseMajor = 1, releaseMinor = 2, hwMajor = 2, hwMinor = 1, softwareVersion = 1390;
    public String firmwareName = "DL-FD7", firmwareVersion = "4.1", bootVersion = "1390", platform = "NGMMLITE";
    /** Name of the DS4 this peripheral is paired to ("DEI-..."), or null. */
    public volatile String master;
    public int masterSignal = -61;

    // NVFS, kept in write order; trusted phones, remotes and peripherals by slot (1..16)
    public final Map<String, byte[]> nvfs = new LinkedHashMap<>();
    public final Map<Integer, Trusted> whitelist = new LinkedHashMap<>();
    /** Session keys of the phones that passed the security exchange, by phone id (hex). */
    public final Map<String, byte[]> sessionKeys = new LinkedHashMap<>();

    // Files (GFS), by path
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public int fileSpace = 256 * 1024;

    // Sensor channels by id (0 hood, 1 shock, 2 tilt, 3 temperature): name, level (0..15), report mode, factory mode
    public String[] channelNames = {"HOOD", "SHOCK", "TILT", "TEMP"};
    public final int[] channelValues = {0, 8, 5, 0};
    public final int[] reportModes = {0x07, 0x07, 0x07, 0x01};
    public final int[] factoryModes = {0x07, 0x07, 0x07, 0x01};
    /** A shock sensor on this cabin module's bus (answered to a bus scan), or null. */
    public String busSensorSerial;
    public int busSensorAddress = 0x21;
    public volatile int lastSound = -1, testMode = -1;
    /** Live reading advertised in scan-record byte 10 (the WSS calibration screen reads it). */
    public volatile int reportValue;

    // The vehicle a cabin module sees over its data bus
    public volatile boolean ignition, running, locked, armed, trunkOpen, panic, aux1, aux2, engineChanged, panicChanged;
    public volatile int batteryTenths = 126, cabinTempC = 21, engineTempC = 88, fuelPercent = 64;
    public volatile int odometerKm = 48213, rpm = 0, speedKmh = 0, runtimeMinutes = 0, troubleCodes = 0;
    public String vin = "1FTEW1EP5NFA00001";
    public final List<Integer> controls = new ArrayList<>();
    /** Broadcast events, each sequence number (2 bytes), protocol, payload. */
    final List<byte[]> events = new ArrayList<>();

    // Flashing and firmware update
    public final List<byte[]> flashedLines = new ArrayList<>();
    public volatile int flashes, resets, hardResets;
    public volatile boolean bootloader;
    int badLines;
    /** The 4 bytes of the last NVFS_TRUST, until an authentication signature uses them. */
    byte[] trustNonce;
    /** Set by an accepted authentication signature. */
    public volatile boolean nvfsUnlocked;
    /** The DFU board this module became, or, for a DFU board, the module it stands for. */
    public volatile Module dfu;

    private final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);
    private volatile ModuleConnection link;
    int sequence = 0x0120;

    public static final class Trusted {
        public final byte[] id;
        public String name;
        public final boolean remote;

        public Trusted(byte[] id, String name, boolean remote) {
            this.id = id;
            this.name = name;
            this.remote = remote;
        }
    }

    public Module(Kind kind, String name, String mac) {
        this.kind = kind;
        this.name = name;
        this.mac = mac;
    }

    /** A DS4 or DS4TH cabin module: firmware, module id (kit id in its last 7 digits), BLE card. */
    public static Module ds4(String name, String mac, int kitId, int bleVersion) {
        Module m = new Module(Kind.DS4, name, mac);
        m.softwareVersion = bleVersion;
        m.bootVersion = String.valueOf(bleVersion);
        m.nvfs("ID", String.format("DS4%07d", kitId));
        m.nvfs("ID2", String.format("DS4%07d", kitId)); // the module id again, as the second id a DS4 holds
        m.nvfs("SERNUM", "SN" + name.substring(4));
        m.nvfs("HW_VER", "2.1");
        m.nvfs("BOOT_VER", m.bootVersion);
        m.nvfs("PLATFORM", m.platform);
        m.nvfs.put("BRAND", new byte[]{0x03}); // brand code (3 = Viper), read as a number
        m.nvfs.put("BLE_INFO", new byte[]{1, 0, 0, 0, 0, 0, (byte) (bleVersion >> 8), (byte) bleVersion});
        m.trust(new byte[]{0x52, 0x45, 0x4D, 0x30, 0x30, 0x31}, "Remote 1", true);
        return m;
    }

    /** An 8812 cover module (GeneralInfo type DS4CCM); its master is kept in NVFS "MNAME". */
    public static Module ccm(String name, String mac) {
        return peripheral(Kind.CCM, name, mac).nvfs("MNAME", ""); // unpaired: an empty master name
    }

    public static Module wss(String name, String mac) {
        return peripheral(Kind.WSS, name, mac);
    }

    public static Module aps(String name, String mac) {
        return peripheral(Kind.APS, name, mac);
    }

    /** A board in DFU mode: it only advertises ("DfuTarg"); Nordic DFU does the rest. */
    public static Module dfu(String mac) {
        Module m = new Module(Kind.DFU, "DfuTarg", mac);
        m.installerAllowed = false;
        return m;
    }

    private static Module peripheral(Kind kind, String name, String mac) {
        Module m = new Module(kind, name, mac);
        m.releaseMajor = 1;
        m.releaseMinor = 0;
        m.hwMajor = 1;
        m.hwMinor = 3;
        m.softwareVersion = 2;
        m.firmwareName = kind == Kind.CCM ? "DS4CCM" : kind.name();
        m.firmwareVersion = "2";
        m.bootVersion = "1";
        m.platform = "PH";
        m.nvfs("ID", name);
        return m;
    }

    public Module nvfs(String name, String value) {
        nvfs.put(name, value.getBytes(StandardCharsets.US_ASCII));
        return this;
    }

    public String nvfsString(String name) {
        byte[] v = nvfs.get(name);
        return v == null ? null : new String(v, StandardCharsets.US_ASCII);
    }

    /** Adds a phone, remote or peripheral to the first free slot; returns the slot. */
    public synchronized int trust(byte[] id, String name, boolean remote) {
        for (int slot = 1; slot <= 16; slot++) {
            if (!whitelist.containsKey(slot)) {
                whitelist.put(slot, new Trusted(id.clone(), name, remote));
                return slot;
            }
        }
        return -1;
    }

    void event(int protocol, byte[] payload) {
        sequence++;
        events.add(new Xkl.Buf().s16(sequence).b(protocol).bytes(payload).toArray());
        if (events.size() > 32) events.remove(0);
    }

    public boolean isPeripheral() {
        return kind == Kind.CCM || kind == Kind.WSS || kind == Kind.APS;
    }

    public boolean isConnected() {
        return link != null;
    }

    public boolean inPairingMode() {
        return System.currentTimeMillis() < pairingUntil;
    }

    /** Drops the link from the module's side (the app sees a disconnection). */
    public void disconnect() {
        ModuleConnection c = link;
        if (c != null) close(c, new BleDisconnectedException(mac, 19));
    }

    /** Ends a firmware update: the DFU board goes away and the module comes back with [version]. */
    public void finishDfu(int version) {
        Module board = dfu;
        if (board == null) return;
        ModuleClient.remove(board);
        dfu = null;
        softwareVersion = version;
        bootVersion = String.valueOf(version);
        nvfs.put("BLE_INFO", new byte[]{1, 0, 0, 0, 0, 0, (byte) (version >> 8), (byte) version});
        bootloader = false;
        present = true;
    }

    /** The module has gathered the vehicle's Key2Go data: it keeps the log and reports SET_KEY2GO_READY (0x95) over D2D. */
    public void key2GoReady(byte[] log) {
        nvfs.put("K2GLOG", log);
        ModuleConnection c = link;
        if (c != null) c.send(Firmware.D2D_RECEIVE, new byte[]{(byte) 0x95});
    }

    // ---- RxBleDevice ----

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        // Like the library's device: changes only, not the state current at subscription
        return state.distinctUntilChanged().skip(1);
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state.getValue();
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.create(emitter -> {
            // An absent module never answers: the app's own timeout ends the attempt
            if (!present || !ModuleClient.isKnown(this)) return;
            ModuleConnection c;
            synchronized (this) {
                if (link != null) {
                    emitter.onError(new BleAlreadyConnectedException(mac));
                    return;
                }
                c = new ModuleConnection(this, emitter);
                link = c;
            }
            emitter.setCancellable(() -> close(c, null));
            setState(RxBleConnectionState.CONNECTING);
            RADIO.scheduleDirect(() -> {
                if (c.alive) {
                    setState(RxBleConnectionState.CONNECTED);
                    emitter.onNext(c);
                }
            }, 40, TimeUnit.MILLISECONDS);
        });
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        return establishConnection(autoConnect).timeout(timeout.timeout, timeout.timeUnit);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMacAddress() {
        return mac;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    @Override
    public String toString() {
        return name + " (" + mac + ")";
    }

    private synchronized void setState(RxBleConnectionState s) {
        state.onNext(s);
    }

    void close(ModuleConnection c, Throwable cause) {
        synchronized (this) {
            if (link != c) return;
            link = null;
            c.alive = false;
            c.lost(cause == null ? new BleDisconnectedException(mac, 0) : cause);
            // Before another link can be made, so a new link never sees this one's disconnection
            setState(RxBleConnectionState.DISCONNECTING);
            setState(RxBleConnectionState.DISCONNECTED);
        }
        if (cause != null) c.emitter.tryOnError(cause);
    }

    // ---- advertising ----

    /** The advertisement: flags; manufacturer data (info byte, sequence numbers, report value); name. */
    ScanRecord scanRecord() {
        int info = (installerAllowed ? 0x80 : 0) | (maintenance ? 0x0F : inPairingMode() ? 0x01 : 0);
        byte[] manufacturer = {(byte) info, (byte) sequence, (byte) (sequence >> 8), (byte) reportValue, (byte) (sequence >> 8)};
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        Xkl.Buf b = new Xkl.Buf().b(2).b(0x01).b(0x06)
                .b(3 + manufacturer.length).b(0xFF).b(0x10).b(0x01).bytes(manufacturer)
                .b(1 + nameBytes.length).b(0x09).bytes(nameBytes);
        return new Record(b.toArray(), manufacturer, name);
    }

    /** The scan record the scanners read (only the members the app calls). */
    static final class Record implements ScanRecord {
        private final byte[] bytes;
        private final byte[] manufacturer;
        private final String name;

        Record(byte[] bytes, byte[] manufacturer, String name) {
            this.bytes = bytes;
            this.manufacturer = manufacturer;
            this.name = name;
        }

        @Override public byte[] getBytes() { return bytes.clone(); }

        @Override public SparseArray<byte[]> getManufacturerSpecificData() {
            SparseArray<byte[]> data = new SparseArray<>();
            data.put(0x0110, manufacturer.clone());
            return data;
        }

        @Override public byte[] getManufacturerSpecificData(int id) { return id == 0x0110 ? manufacturer.clone() : null; }

        @Override public String getDeviceName() { return name; }

        @Override public int getAdvertiseFlags() { return 0x06; }

        @Override public List<ParcelUuid> getServiceUuids() { throw new UnsupportedOperationException(); }

        @Override public List<ParcelUuid> getServiceSolicitationUuids() { throw new UnsupportedOperationException(); }

        @Override public Map<ParcelUuid, byte[]> getServiceData() { throw new UnsupportedOperationException(); }

        @Override public byte[] getServiceData(ParcelUuid uuid) { throw new UnsupportedOperationException(); }

        @Override public int getTxPowerLevel() { throw new UnsupportedOperationException(); }

        @Override public String toString() { return Arrays.toString(bytes); }
    }

    static final UUID CONTROL_TO = UUID.fromString("d3e10001-6b2a-4c1e-9a40-5a7c2d0e8f01");
    static final UUID CONTROL_FROM = UUID.fromString("d3e10002-6b2a-4c1e-9a40-5a7c2d0e8f01");
    static final UUID SECURITY = UUID.fromString("d3e10003-6b2a-4c1e-9a40-5a7c2d0e8f01");
}
