/*
 * Sends BLE commands to modules from `ModuleClient`, each reached through a
 * `BluetoothConnectionManager` obtained the way the screens get one. Most tests call `connect`,
 * which disposes every existing manager, takes one for the module's MAC on the app's RxBleClient
 * and waits for the installer-mode connection. Commands are then sent and their Singles awaited
 * through `get`, which has a 20-second timeout. The Module objects are shared by all tests and
 * expose their state (nvfs, files, whitelist, flags), so tests read it directly for assertions,
 * and several restore what they changed. Some tests call private manager methods through
 * reflection to start a chain at a chosen step.
 */
package com.ixsafen.voxxware.ble;

import com.ixsafen.voxxware.ble.ccm.CcmBleFirmwareUpdate;
import com.ixsafen.voxxware.ble.ccm.CcmBleFirmwareUpdateState;
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand;
import com.ixsafen.voxxware.ble.commands.GeneralInfoCommand;
import com.ixsafen.voxxware.ble.commands.GfsDelCommand;
import com.ixsafen.voxxware.ble.commands.GfsDirCommand;
import com.ixsafen.voxxware.ble.commands.GfsSpaceCommand;
import com.ixsafen.voxxware.ble.commands.GfsWriteCommand;
import com.ixsafen.voxxware.ble.commands.UnPairWithDS4Command;
import com.ixsafen.voxxware.ble.commands.peripheral.wss.PairToCommand;
import com.ixsafen.voxxware.ble.commands.sensors.ChannelInfoCommand;
import com.ixsafen.voxxware.ble.commands.sensors.SetReportModeCommand;
import com.ixsafen.voxxware.ble.commands.sensors.WriteAdjustmentLevelCommand;
import com.ixsafen.voxxware.ble.commands.NvfsDeleteCommand;
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand;
import com.ixsafen.voxxware.ble.commands.NvfsReadCommand;
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand;
import com.ixsafen.voxxware.ble.commands.PingCommand;
import com.ixsafen.voxxware.ble.commands.RequestWhiteListCommand;
import com.ixsafen.voxxware.ble.commands.RpmCommand;
import com.ixsafen.voxxware.ble.commands.ds4.GetPeripheralCommand;
import com.ixsafen.voxxware.ble.commands.whitelist.RequestRenameSelfCommand;
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager;
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException;
import com.ixsafen.voxxware.ble.manager.VirtualCLusterManagerExt;
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel;
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel;
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel;
import com.ixsafen.voxxware.ble.models.req.GfsWriteReqModel;
import com.ixsafen.voxxware.ble.models.req.NvfsDelReqModel;
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel;
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel;
import com.ixsafen.voxxware.ble.models.req.PairReqModel;
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model;
import com.ixsafen.voxxware.ble.models.req.sensors.ChannelInfoReqModel;
import com.ixsafen.voxxware.ble.models.req.sensors.SetReportModeReqModel;
import com.ixsafen.voxxware.ble.models.req.sensors.WriteAdjustmentLevelReqModel;
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel;
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel;
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem;
import com.ixsafen.voxxware.ble.models.res.sensors.PeripheralsResModel;
import com.ixsafen.voxxware.ble.packets.PacketDecoder;
import com.ixsafen.voxxware.ble.protocol.Protocol;
import com.ixsafen.voxxware.ble.protocol.bus.AddressId;
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral;
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral$$Parcelable;
import com.ixsafen.voxxware.ble.status.VirtualClusterData;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;
import com.ixsafen.voxxware.ble.wss.WssBleFirmwareUpdate;
import com.ixsafen.voxxware.ble.wss.WssBleFirmwareUpdateState;
import com.ixsafen.voxxware.enumerators.ChannelEnum;
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum;
import com.ixsafen.voxxware.enumerators.CommandType;
import com.ixsafen.voxxware.ble.commands.NvfsAuthWriteCommand;
import com.ixsafen.voxxware.ble.commands.VehicleCommand;
import com.ixsafen.voxxware.ble.configuration.Installation;
import com.ixsafen.voxxware.ble.manager.CommandManagerExt;
import com.ixsafen.voxxware.ble.manager.CommandManagerExt.CommandState;
import com.ixsafen.voxxware.ble.manager.FlashingManagerExt;
import com.ixsafen.voxxware.ble.models.req.NvfsAuthWriteReqModel;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import co.renrorio.directed.directlink.presentation.helpers.BLESingletron;
import io.reactivex.Single;
import kotlin.Unit;
import modules.Module;
import modules.ModuleClient;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static org.junit.Assert.*;

/** The XKL commands the DS4TH/peripheral screens send over BluetoothConnectionManager. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    @BeforeClass
    public static void hosts() {
        // Runs once before the class's tests, since every test looks its modules up through
        // `ModuleClient`.
        ModuleClient.install();
    }

    /** Connects in installer mode (connect + ping) as the search screens do. */
    static BluetoothConnectionManager connect(Module m) throws Exception {
        // Every existing manager is disposed first, so each `connect` starts from the same state
        // whatever an earlier test left open.
        BluetoothConnectionManager.Companion.disposeAllInstances();
        BluetoothConnectionManager cm = manager(m.mac);
        AtomicBoolean done = new AtomicBoolean();
        // The success callback sets `done`. The error callback throws `AssertionError`, which
        // fails the test.
        cm.connectInstallerMode(() -> { done.set(true); return Unit.INSTANCE; }, e -> { throw new AssertionError(e); });
        // Polls up to 100 times, 100 ms apart, so about 10 seconds. Each poll idles the main
        // looper so posted callbacks run, and the assertion fails if `done` never became true.
        for (int i = 0; i < 100 && !done.get(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
        assertTrue("connected", done.get());
        return cm;
    }

    /** The manager of one module, on the app's own RxBleClient (BLESingletron), as the screens get it. */
    static BluetoothConnectionManager manager(String mac) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The application serves both as the RxBleClient's context and as the manager's context.
        return BluetoothConnectionManager.Companion.getInstance(BLESingletron.Companion.getRxBleClientInstance(app), mac, app);
    }

    static <T> T get(Single<T> s) {
        // With the timeout, a module that never answers fails the Single after 20 s instead of
        // blocking. `blockingGet` rethrows the checked `TimeoutException` wrapped in a
        // `RuntimeException`, which `commandToSilentDeviceTimesOut` relies on.
        return s.timeout(20, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void coverModuleGeneralInfoAndNvfsWriteReadDelete() throws Exception {
        Module m = ModuleClient.module("DEIP8812001");
        BluetoothConnectionManager cm = connect(m);
        GeneralInfoResModel info = get(new GeneralInfoCommand(cm).getSendCommandObservable(null, true));
        // Both versions are expected as "major.minor", built here from the module's own fields.
        assertEquals(m.releaseMajor + "." + m.releaseMinor, info.getFormattedReleaseVersion());
        assertEquals(m.hwMajor + "." + m.hwMinor, info.getFormattedHwVersion());
        assertEquals("DS4CCM", info.getType());
        get(new NvfsWriteCommand(cm, false).getSendCommandObservable(new NvfsWriteReqModel("STALLTIME_STARTUP", new byte[]{42}), true));
        // The write is checked in the module's nvfs map directly. The value is then read back
        // through `NvfsReadCommand`, and after the delete the key must be gone.
        assertArrayEquals(new byte[]{42}, m.nvfs.get("STALLTIME_STARTUP"));
        ResPropertyItem read = get(new NvfsReadCommand(cm, false, false).getSendCommandObservable(new NvfsReadReqModel("STALLTIME_STARTUP"), true));
        assertArrayEquals(new byte[]{42}, read.getValue());
        get(new NvfsDeleteCommand(cm).getSendCommandObservable(new NvfsDelReqModel("STALLTIME_STARTUP"), true));
        assertFalse(m.nvfs.containsKey("STALLTIME_STARTUP"));
    }

    /** A command sent on the screens' queue with a retry (sendCommandAsync): a refused read is sent again and fails with the refusal; a read the module answers succeeds. */
    @Test
    public void nvfsReadSentAsyncIsRetriedThenReportsTheRefusal() throws Exception {
        Module m = ModuleClient.module("DEIP8812001");
        BluetoothConnectionManager cm = connect(m);
        // With `SYS_TYPE` removed, the module answers the read with `NVFS_RD_ERROR`.
        m.nvfs.remove("SYS_TYPE");
        NvfsReadCommand refused = new NvfsReadCommand(cm, true, false);
        AtomicInteger refusals = new AtomicInteger();
        // Counting `NVFS_RD_ERROR` responses on the packet stream shows how often the read was
        // sent. With a retry count of 1, the first send plus one retry gives 2.
        refused.getPacketReceivedObservable().subscribe(p -> {
            if (new PacketDecoder(p).readResponseType() == CommandType.NVFS_RD_ERROR) refusals.incrementAndGet();
        });
        AtomicReference<Object> result = new AtomicReference<>();
        // The last argument is the retry count. Both callbacks store into `result`, so `await`
        // ends either way, and the stored type shows which callback ran.
        refused.sendCommandAsync(new NvfsReadReqModel("SYS_TYPE"), r -> { result.set(r); return Unit.INSTANCE; },
                e -> { result.set(e); return Unit.INSTANCE; }, 1);
        await(() -> result.get() != null);
        assertEquals(2, refusals.get());
        assertTrue(String.valueOf(result.get()), result.get() instanceof BluetoothCommandErrorException);
        assertEquals(CommandType.NVFS_RD_ERROR, ((BluetoothCommandErrorException) result.get()).getResponseType());
        // a read the module answers reaches onSuccess
        m.nvfs("SYS_TYPE", "3");
        // After `SYS_TYPE` is set to "3", the same async read reaches onSuccess with a
        // `ResPropertyItem` whose bytes read as "3".
        AtomicReference<Object> read = new AtomicReference<>();
        new NvfsReadCommand(cm, true, false).sendCommandAsync(new NvfsReadReqModel("SYS_TYPE"), r -> { read.set(r); return Unit.INSTANCE; },
                e -> { read.set(e); return Unit.INSTANCE; }, 1);
        await(() -> read.get() != null);
        assertTrue(String.valueOf(read.get()), read.get() instanceof ResPropertyItem);
        assertEquals("3", new String(((ResPropertyItem) read.get()).getValue()));
        // Removed again so that later tests start without it.
        m.nvfs.remove("SYS_TYPE");
    }

    @Test
    public void cabinModulePingDumpRpmAndAllowPairing() throws Exception {
        Module m = ModuleClient.module("DEI-802022");
        BluetoothConnectionManager cm = connect(m);
        get(new PingCommand(cm).getSendCommandObservable(null, true));
        // `SYS_TYPE` is set before the dump so the dump can be searched for it.
        m.nvfs("SYS_TYPE", "3");
        NvfsDumpResModel dump = get(new NvfsDumpCommand(cm, true).getSendCommandObservable(null, true));
        boolean found = false;
        // `found |=` over every item is true if any item is `SYS_TYPE` with value "3", at whatever
        // position it appears.
        for (ResPropertyItem item : dump.getData()) found |= item.getName().equals("SYS_TYPE") && "3".equals(new String(item.getValue()));
        assertTrue("dump holds SYS_TYPE=3", found);
        // the start-configuration screen's end: RPM (a D2D exchange), then allow user pairing
        get(new RpmCommand(cm).getSendCommandObservable(null, true));
        get(new AllowUserPairingCommand(cm).getSendCommandObservable(null, true));
        // After `AllowUserPairingCommand`, the module must report that it is in pairing mode.
        assertTrue(m.inPairingMode());
    }

    @Test
    public void ds4AndWssInstallerModesConnect() {
        // `connect` is not used here; each installer-mode observable opens its own link.
        BluetoothConnectionManager.Companion.disposeAllInstances();
        BluetoothConnectionManager ds4 = manager(ModuleClient.module("DEI-802023").mac);
        // as the flashing screens: the link lives while the mode's stream is subscribed
        GeneralInfoResModel th = ds4.getDs4InstallerConnectionObservable()
                .flatMap(c -> new GeneralInfoCommand(c).getSendCommandObservable(null, true).toObservable())
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        // `blockingFirst` takes the first general-info response and then disposes the stream,
        // which ends that link before the WSS module is reached.
        assertEquals("DS4", th.getType());
        // The same flow runs against a second module, through its WSS installer mode.
        BluetoothConnectionManager wss = manager(ModuleClient.module("DEIP9000001").mac);
        GeneralInfoResModel info = wss.getWssInstallerConnectionObservable()
                .flatMap(c -> new GeneralInfoCommand(c).getSendCommandObservable(null, true).toObservable())
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertEquals("APS", info.getType());
    }

    @Test
    public void commandToSilentDeviceTimesOut() throws Exception {
        Module m = ModuleClient.module("DEIP8704001");
        BluetoothConnectionManager cm = connect(m);
        // While `silent` is set the module sends no answer, so the command runs into `get`'s
        // 20-second timeout. `finally` clears the flag so that later tests using this module get
        // answers.
        m.silent = true;
        try {
            get(new GeneralInfoCommand(cm).getSendCommandObservable(null, true));
            fail("answered");
        } catch (RuntimeException e) {
            // The timeout arrives wrapped by `blockingGet`, so the test checks the cause rather
            // than the exception itself.
            assertTrue(String.valueOf(e), e.getCause() instanceof TimeoutException);
        } finally {
            m.silent = false;
        }
    }

    /** The custom audio upload (FileTransferStatusFragment): space, write with progress, listing, delete. */
    @Test
    public void gfsFileWrittenIsListedThenDeleted() throws Exception {
        Module m = ModuleClient.module("DEIP8704001");
        BluetoothConnectionManager cm = connect(m);
        // 300 bytes from a Random seeded with 7 give the same data on every run.
        byte[] data = new byte[300];
        new Random(7).nextBytes(data);
        GfsWriteReqModel file = new GfsWriteReqModel("audio", "horn.wav");
        // The bytes are added one by one to the request's `fileData` list.
        for (byte b : data) file.getFileData().add(b);
        // Free space is read before the write; afterwards it must have dropped by exactly the 300
        // bytes written.
        long free = get(new GfsSpaceCommand(cm).getSendCommandObservable(new EmptyReqModel(), true)).getSpace();
        GfsWriteCommand write = new GfsWriteCommand(cm);
        List<Float> progress = new ArrayList<>();
        // Subscribing before sending records every progress value, and the last one must be 100
        // within 0.01.
        write.getWriteProgressObservable().subscribe(p -> progress.add(p.getProgress()));
        get(write.getSendCommandObservable(file, true));
        assertEquals(100f, progress.get(progress.size() - 1), 0.01f);
        assertEquals(free - data.length, get(new GfsSpaceCommand(cm).getSendCommandObservable(new EmptyReqModel(), true)).getSpace());
        GfsDirResModel dir = get(new GfsDirCommand(cm).getSendCommandObservable(new GfsDirReqModel("audio"), true));
        assertEquals("horn.wav", dir.getDirItems().get(0).getName());
        assertEquals(Long.valueOf(data.length), dir.getDirItems().get(0).getSize());
        // The module stores the file under "/" + directory + "/" + name, which here is
        // "/audio/horn.wav".
        assertArrayEquals(data, m.files.get("/audio/horn.wav"));
        get(new GfsDelCommand(cm, true).getSendCommandObservable(new GfsDelReqModel("audio", "horn.wav"), true));
        // After the delete, the directory listing must be empty.
        assertTrue(get(new GfsDirCommand(cm).getSendCommandObservable(new GfsDirReqModel("audio"), true)).getDirItems().isEmpty());
    }

    /** The WSS test mode (DeviceConfigurationFragment): channel info, report mode, then the adjustment level. */
    @Test
    public void wssChannelReportModeAndAdjustmentLevel() throws Exception {
        Module m = ModuleClient.module("DEIP8704001");
        BluetoothConnectionManager cm = connect(m);
        // `ChannelEnum.SHOCK.getValue()` indexes the module's `reportModes` and `channelValues`
        // arrays, so each response is also checked against the module's own state.
        assertEquals("SHOCK", get(new ChannelInfoCommand(cm).getSendCommandObservable(new ChannelInfoReqModel(ChannelEnum.SHOCK), true)).getChannelName());
        assertEquals(ChannelLevelEnum.WARNING.getValue(), get(new SetReportModeCommand(cm)
                .getSendCommandObservable(new SetReportModeReqModel(ChannelEnum.SHOCK, ChannelLevelEnum.WARNING), true)).getReportingSettings());
        assertEquals(ChannelLevelEnum.WARNING.getValue(), m.reportModes[ChannelEnum.SHOCK.getValue()]);
        // The level 12 must be echoed in the response and also stored in the module's channel
        // value.
        assertEquals(12, get(new WriteAdjustmentLevelCommand(cm).getSendCommandObservable(new WriteAdjustmentLevelReqModel(ChannelEnum.SHOCK, 12), true)).getLevel());
        assertEquals(12, m.channelValues[ChannelEnum.SHOCK.getValue()]);
    }

    /** Pairing a WSS to a DS4 (SearchDs4DevicesActivityForWss) and unpairing it (WssUnPairFromDs4Activity). */
    @Test
    public void wssPairsToDs4ThenUnpairs() throws Exception {
        // The pairing request carries the DS4's name. Afterwards the WSS reports the DS4 as its
        // master and the DS4's whitelist holds an entry with the WSS's name; unpairing must clear
        // both.
        Module m = ModuleClient.module("DEIP8704001"), ds4 = ModuleClient.module("DEI-803131");
        BluetoothConnectionManager cm = connect(m);
        get(new PairToCommand(cm).getSendCommandObservable(new PairReqModel(ds4.name), true));
        assertEquals(ds4.name, get(new GeneralInfoCommand(cm).getSendCommandObservable(null, true)).getMasterName());
        assertTrue(ds4.whitelist.values().stream().anyMatch(t -> t.name.equals(m.name)));
        get(new UnPairWithDS4Command(cm).getSendCommandObservable(new UnPairDS4Model(ds4.name), true));
        assertNull(get(new GeneralInfoCommand(cm).getSendCommandObservable(null, true)).getMasterName());
        assertFalse(ds4.whitelist.values().stream().anyMatch(t -> t.name.equals(m.name)));
    }

    /** The cover module's firmware update (CcmFirmwareUpdateFragment): the file reaches the module, which then starts its bootloader. */
    @Test
    public void ccmFirmwareUpdateWritesTheFileThenStartsTheBootloader() throws Exception {
        Module m = ModuleClient.module("DEIP8812001");
        // The version is saved first, because a successful update must raise it by exactly one.
        int version = m.softwareVersion;
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The download URL is built from the back end's base URL, so the firmware file comes from
        // `BackendStandIn`.
        CcmBleFirmwareUpdate update = new CcmBleFirmwareUpdate(app, BLESingletron.Companion.getRxBleClientInstance(app), m.mac, false, false,
                "", "3", "fw", "fw.sig", "", backend.BackendStandIn.shared().baseUrl() + "files/ccm-3.bin", false);
        List<Object> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        // States and a terminal error go into the same list, so the loop below can stop either on
        // `SUCCESS` or on a Throwable as the last element.
        update.getUpdateStateObservable().subscribe(states::add, states::add);
        update.start();
        // Polls up to 300 times, 100 ms apart, so about 30 seconds, idling the main looper on each
        // pass.
        for (int i = 0; i < 300 && !states.contains(CcmBleFirmwareUpdateState.SUCCESS) && !(states.get(states.size() - 1) instanceof Throwable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // `SUCCESS` has to be the last state, not just one that appeared along the way.
        assertEquals(CcmBleFirmwareUpdateState.SUCCESS, states.get(states.size() - 1));
        // The signature file must reach the module under "/fw/fw.sig" with exactly the bytes of
        // the Base64 text.
        assertArrayEquals(java.util.Base64.getDecoder().decode("AQIDBAUGBwgJCgsMDQ4PEA=="), m.files.get("/fw/fw.sig"));
        assertEquals(version + 1, m.softwareVersion);
    }

    /** The sensors screens' bus scan (GetPeripheralCommand) on the DS4: the shock sensor is decoded, and parcels as the screens pass it on. */
    @Test
    public void ds4BusPeripheralIsDecodedAndParcels() throws Exception {
        Module m = ModuleClient.module("DEI-803131");
        // The bus scan must find exactly one peripheral.
        PeripheralsResModel res = get(new GetPeripheralCommand(connect(m)).getSendCommandObservable(null, true));
        assertEquals(1, res.getMPeripherals().size());
        Peripheral sensor = res.getMPeripherals().values().iterator().next();
        // The sensor's address, protocol and UUID prefix must match the module's bus sensor, and
        // the response's UUID must equal the sensor's.
        assertEquals(AddressId.Companion.of((byte) m.busSensorAddress), sensor.getAddressId());
        assertEquals(Protocol.BUS, sensor.getProtocol());
        assertTrue(sensor.getUuidAsString(), sensor.getUuidAsString().startsWith(m.busSensorSerial));
        assertArrayEquals(sensor.getUuid(), res.getUuid());
        // A Parcel round trip: write the Peripheral, rewind the data position to 0 so reading
        // starts at the beginning, then the recreated Peripheral must equal the original.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new Peripheral$$Parcelable(sensor).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(sensor, Peripheral$$Parcelable.CREATOR.createFromParcel(parcel).getParcel());
    }

    /** A trusted slot renamed (RequestRenameSelfCommand), then the whitelist read (RequestWhiteListCommand) and its shared full list. */
    @Test
    public void trustedSlotRenamedThenListed() throws Exception {
        Module m = ModuleClient.module("DEI-802022");
        BluetoothConnectionManager cm = connect(m);
        // The slot's original name is saved and put back in `finally`, even if an assertion fails.
        String name = m.whitelist.get(1).name;
        try {
            get(new RequestRenameSelfCommand(cm, 1, "Gate").getSendCommandObservable(null, true));
            assertEquals("Gate", m.whitelist.get(1).name);
            get(new RequestWhiteListCommand(cm).getSendCommandObservable(null, true));
            // `RequestWhiteListCommand` fills the shared `TrustedDevices` list, and its first
            // entry must carry the new name.
            assertEquals("Gate", TrustedDevices.Companion.getFullList().get(0).getName());
        } finally {
            m.whitelist.get(1).name = name;
        }
    }

    /** The virtual cluster's value chain (VirtualCLusterManagerExt) from RPM on announces each value under its own type. */
    @Test
    public void virtualClusterAnnouncesRpmSpeedThenVin() throws Exception {
        Module m = ModuleClient.module("DEI-802022");
        // The manager is given a connection from `connect`. A CopyOnWriteArrayList can take
        // emissions from another thread while `await` reads it.
        VirtualCLusterManagerExt cluster = new VirtualCLusterManagerExt(RuntimeEnvironment.getApplication());
        cluster.setConnection(connect(m));
        List<VirtualClusterData.Type> types = new java.util.concurrent.CopyOnWriteArrayList<>();
        cluster.getMSubjectType().subscribe(types::add);
        // `executeRPMCmd` is private, so reflection starts the chain at its RPM step.
        java.lang.reflect.Method rpm = VirtualCLusterManagerExt.class.getDeclaredMethod("executeRPMCmd");
        rpm.setAccessible(true);
        rpm.invoke(cluster);
        await(() -> types.contains(VirtualClusterData.Type.VIN));
        // The types must arrive exactly in the order RPM, SPEED, VIN, with nothing else in
        // between.
        assertEquals(List.of(VirtualClusterData.Type.RPM, VirtualClusterData.Type.SPEED, VirtualClusterData.Type.VIN), types);
    }

    /** A WSS firmware update (WssFirmwareUpdateFragment) whose download fails, then retried: the retried run still reports its states. */
    @Test
    public void wssFirmwareUpdateRetriedAfterAFailureStillReportsItsStates() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        WssBleFirmwareUpdate update = new WssBleFirmwareUpdate(app, BLESingletron.Companion.getRxBleClientInstance(app),
                ModuleClient.module("DEIP8704001").mac, false, true, backend.BackendStandIn.shared().baseUrl() + "files/none.zip", "2");
        List<Object> first = new java.util.concurrent.CopyOnWriteArrayList<>(), retried = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Both states and the terminal error go into `first`, and the wait ends when a Throwable
        // is the last element.
        update.getUpdateStateObservable().subscribe(first::add, first::add);
        update.start();
        await(() -> !first.isEmpty() && first.get(first.size() - 1) instanceof Throwable);
        // A second subscriber is attached before `retry`. Its first item must be
        // `DOWNLOADING_FIRMWARE`, so the retried run starts again from the download and reports to
        // the new subscriber.
        update.getUpdateStateObservable().subscribe(retried::add, retried::add);
        update.retry();
        await(() -> !retried.isEmpty() && retried.get(retried.size() - 1) instanceof Throwable);
        assertEquals(WssBleFirmwareUpdateState.DOWNLOADING_FIRMWARE, retried.get(0));
    }

    // ---- BLE commands and managers: the vehicle panic, the NVFS authentication signature ----

    /** The panic button once authenticated (CommandManagerExt.continueProcessPanic) reaches the vehicle as panic. */
    @Test
    public void panicCommandSendsPanicToTheVehicle() throws Exception {
        Module m = ModuleClient.module("DEI-802022");
        // The module's panic flag is saved and restored in `finally`.
        boolean panic = m.panic;
        CommandManagerExt manager = new CommandManagerExt(RuntimeEnvironment.getApplication(), null);
        // `mVehicleCommand` is private; setting it to `PANIC` through reflection decides what
        // `continueProcessPanic` sends.
        java.lang.reflect.Field command = CommandManagerExt.class.getDeclaredField("mVehicleCommand");
        command.setAccessible(true);
        command.set(manager, VehicleCommand.PANIC);
        manager.setMVehicle(new com.ixsafen.voxxware.data_th.models.Vehicle());
        manager.setConnection(connect(m));
        // Controls are counted before the command, so the sublist taken afterwards holds only what
        // this test caused: a single 0x85.
        int sent = m.controls.size();
        try {
            manager.continueProcessPanic();
            // Waits until the manager's command state reaches `STATE_FINISH_SUCCESS` before
            // checking the controls.
            await(() -> manager.getCurrentCommandState() == CommandState.STATE_FINISH_SUCCESS);
            assertEquals(List.of(0x85), m.controls.subList(sent, m.controls.size()));
        } finally {
            m.panic = panic;
        }
    }

    /** A signature the module refuses (too short) fails the write (NvfsAuthWriteCommand) instead of completing it. */
    @Test
    public void refusedAuthenticationSignatureFailsTheWrite() throws Exception {
        BluetoothConnectionManager cm = connect(ModuleClient.module("DEI-802022"));
        // The write must fail with `BluetoothCommandErrorException` whose response type is
        // `FLASH_NVFS_AUTHSIG_COMPLETE`; if it completes instead, `fail` is reached.
        try {
            get(new NvfsAuthWriteCommand(cm).getSendCommandObservable(new NvfsAuthWriteReqModel(new byte[8]), true));
            fail("a refused signature completed the write");
        } catch (BluetoothCommandErrorException e) {
            assertEquals(CommandType.FLASH_NVFS_AUTHSIG_COMPLETE, e.getResponseType());
        }
    }

    /** FlashingManagerExt's chain from the module id read: trust, the signature fetched for both, written back, which the module accepts. */
    @Test
    public void flashingManagerSignatureFromModuleIdAndTrustIsAccepted() throws Exception {
        // The back end is started before the login, and the token is stored through a one-element
        // array that `await` polls.
        backend.BackendStandIn.shared();
        String[] token = new String[1];
        new SessionManager().performThSessionUpdate("installer@example.com", "Passw0rd!").subscribe(login -> token[0] = login.getData().getToken());
        await(() -> token[0] != null);
        Module m = ModuleClient.module("DEI-802022");
        // The manager gets the shared `Installation.INSTANCE`, an empty vehicle and the login
        // token.
        FlashingManagerExt flashing = new FlashingManagerExt(RuntimeEnvironment.getApplication(), Installation.INSTANCE,
                new com.ixsafen.voxxware.data_th.models.Vehicle(), token[0]);
        flashing.setConnection(connect(m));
        // Clearing `nvfsUnlocked` first means the `await` below passes only if this chain unlocks
        // the module.
        m.nvfsUnlocked = false;
        // `readModuleID` is private. Invoking it starts the chain, and the test ends once the
        // module reports that it is unlocked.
        java.lang.reflect.Method readModuleId = FlashingManagerExt.class.getDeclaredMethod("readModuleID");
        readModuleId.setAccessible(true);
        readModuleId.invoke(flashing);
        await(() -> m.nvfsUnlocked);
    }
}
