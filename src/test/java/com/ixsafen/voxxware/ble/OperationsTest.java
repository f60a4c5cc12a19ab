/*
 * Runs the NGMM device operations against the module M that ModuleClient serves, which every test
 * shares. Each test opens a new connection through device(), chains one operation on it with
 * concatMap, and takes the first value with first(), which also waits for the link to drop so the
 * next test can connect. Tests set fields of M (ignition, fuel, silent, installerAllowed and
 * others) to choose what the module answers, and those that change a default restore it in a
 * finally block, since M outlives each test.
 */
package com.ixsafen.voxxware.ble;

import com.google.common.base.Optional;
import com.polidea.rxandroidble2.LogConstants;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.exceptions.BleGattException;
import com.polidea.rxandroidble2.exceptions.BleGattOperationType;
import com.polidea.rxandroidble2.internal.RxBleLog;
import com.ixsafen.voxxware.ble.commands.PairPhoneToDevice;
import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob;
import com.ixsafen.voxxware.ble.commands.flashing.FlashFirmwareProgressEvent;
import com.ixsafen.voxxware.ble.exceptions.InstallerNotAllowedException;
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException;
import com.ixsafen.voxxware.ble.exceptions.SecurityUnauthorizedException;
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.Ds4Device;
import com.ixsafen.voxxware.ble.pairTo.Bytes;
import com.ixsafen.voxxware.ble.pairTo.ProcessRemotePublicData;
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange;
import com.ixsafen.voxxware.ble.security.PhoneId;
import com.ixsafen.voxxware.ble.status.ExtendedStatus;
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;
import com.ixsafen.voxxware.enumerators.D2DControlMessageType;
import com.ixsafen.voxxware.secure.JWTFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import java.util.concurrent.locks.LockSupport;

import co.renrorio.directed.directlink.presentation.helpers.BLESingletron;
import modules.Module;
import kotlin.Unit;
import modules.ModuleClient;
import timber.log.Timber;

import static co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevicesTest.await;
import static com.ixsafen.voxxware.ble.CommandsTest.manager;
import static org.junit.Assert.*;

/** The NGMM operations (security pairing and challenge, D2D request, whitelist) as NgmmCommandManager runs them. */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    static {
        // Static initializers run in textual order, so ModuleClient is installed before the field
        // M below looks the module up.
        ModuleClient.install();
    }

    /**
     * Shared by all tests, so any state a test leaves on it is seen by the next one.
     */
    static final Module M = ModuleClient.module("DEI-803131");

    static Ds4Device device() {
        // A new Ds4Device for M's MAC on each call, built on the app's RxBleClient singleton, so
        // no test reuses another's device object.
        return new Ds4Device(BLESingletron.Companion.getRxBleClientInstance(RuntimeEnvironment.getApplication()).getBleDevice(M.mac),
                RuntimeEnvironment.getApplication());
    }

    /** The first value; then waits for the unsubscription to release the link (it ends on another thread). */
    static <T> T first(rx.Observable<T> o) {
        try {
            // The 30-second timeout turns a module that never answers into an error rather than a
            // hung test.
            return o.timeout(30, TimeUnit.SECONDS).toBlocking().first();
        } finally {
            // Polls at most 50 times, 100 ms apart (about 5 s), for M to report disconnected; it
            // does not fail if the link is still up afterwards.
            for (int i = 0; i < 50 && M.isConnected(); i++) LockSupport.parkNanos(100_000_000L);
        }
    }

    /** Pairs a new phone (the pairing exchange) and returns its session key. */
    static byte[] pair(PhoneId phone) {
        // Pairing runs over a plain, unsecured connection; the secure connections below need the
        // key it returns.
        byte[] key = first(device().openConnection().concatMap(c -> c.security().pair(phone)));
        assertEquals(16, key.length);
        // The module keeps session keys under the phone id in upper case, so this checks that both
        // sides hold the same key.
        assertArrayEquals(key, M.sessionKeys.get(phone.getValueAsString().toUpperCase()));
        return key;
    }

    @Test
    public void pairThenChallengeThenD2dRequestAndControl() {
        // A random phone id makes each test pair a new phone instead of depending on an earlier
        // pairing.
        PhoneId phone = PhoneId.Companion.random();
        byte[] key = pair(phone);
        M.ignition = true;
        // key::clone gives each connection its own copy of the key, so the array returned by pair
        // stays as it was whatever a connection does with it.
        Optional<ExtendedStatus> status = first(device().openSecureConnection(phone, key::clone)
                .concatMap(c -> c.d2dOp().requestExtendedStatus()));
        assertTrue(status.get().isIgnitionOn());
        M.ignition = false;
        M.runtimeMinutes = 300;   // two bytes, high first
        // 300 is sent as the bytes 0x01 and 0x2C, and 1 × 256 + 44 gives back 300.
        assertEquals(Integer.valueOf(300), first(device().openSecureConnection(phone, key::clone)
                .concatMap(c -> c.d2dOp().requestEngineRunTimeInMinutes())).get());
        M.runtimeMinutes = 0;
        // a control message (lock) as the vehicle commands send it
        M.locked = false;
        assertTrue(first(device().openSecureConnection(phone, key::clone)
                .concatMap(c -> c.d2dOp().sendControlMessage(D2DControlMessageType.FN_LOCK_REM1_ON))));
        assertTrue(M.locked);
    }

    /** The virtual cluster (FetchVirtualClusterDataUseCase): fuel and trouble code count read, then the trouble codes cleared. */
    @Test
    public void virtualClusterReadsFuelAndTroubleCodesThenClearsThem() {
        PhoneId phone = PhoneId.Companion.random();
        byte[] key = pair(phone);
        // The readings differ from these settings (200 is read as 100, 130 as 15), so the
        // assertions pin how the read path maps the module's raw values.
        M.fuelPercent = 200;
        M.troubleCodes = 130;
        try {
            assertEquals(Integer.valueOf(100), first(device().openSecureConnection(phone, key::clone)
                    .concatMap(c -> c.d2dOp().requestFuel())).get());
            assertEquals(Integer.valueOf(15), first(device().openSecureConnection(phone, key::clone)
                    .concatMap(c -> c.d2dOp().requestDiagnosticTroubleCodeCount())).get());
            // The clear call's result is ignored; its effect is checked on M and by reading the
            // count again.
            first(device().openSecureConnection(phone, key::clone)
                    .concatMap(c -> c.d2dOp().requestClearDiagnosticTroubleCode()));
            assertEquals(0, M.troubleCodes);
            assertEquals(Integer.valueOf(0), first(device().openSecureConnection(phone, key::clone)
                    .concatMap(c -> c.d2dOp().requestDiagnosticTroubleCodeCount())).get());
        } finally {
            // Restored so later tests that share M find these values.
            M.fuelPercent = 64;
            M.troubleCodes = 0;
        }
    }

    @Test
    public void wrongChallengeAnswerIsRefused() {
        PhoneId phone = PhoneId.Companion.random();
        pair(phone);
        try {
            // A 16-byte key that is not the one paired must fail the challenge.
            first(device().openSecureConnection(phone, () -> new byte[16]));
            fail("a wrong key was granted");
        } catch (RuntimeException e) {
            // The refusal is accepted either directly or as the cause, since the blocking call may
            // wrap it.
            assertTrue(String.valueOf(e), e instanceof SecurityUnauthorizedException || e.getCause() instanceof SecurityUnauthorizedException);
        }
    }

    @Test
    public void whitelistListsThePairedPhone() {
        PhoneId phone = PhoneId.Companion.random();
        byte[] key = pair(phone);
        TrustedDevices phones = first(device().openSecureConnection(phone, key::clone)
                .concatMap(c -> c.whiteListOp().pairedPhones().toObservable()));
        // Compares only the number of entries with the module's whitelist, not the phones in it.
        assertEquals(M.whitelist.size(), phones.getFullCollection().size());
    }

    @Test
    public void d2dRequestToAnUnansweringDeviceTimesOut() {
        PhoneId phone = PhoneId.Companion.random();
        byte[] key = pair(phone);
        try {
            first(device().openSecureConnection(phone, key::clone)
                    .concatMap(c -> { M.silent = true; return c.d2dOp().request2WayStatus(); }));
            fail("answered");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e instanceof NgmmStateMachineTimeoutException);
        } finally {
            M.silent = false;
        }
    }

    @Test
    public void installerConnectionRefusedWhenTheModuleDisallowsInstallers() {
        // The installer connection must be refused outright; the finally block lets installers in
        // again for the other tests.
        M.installerAllowed = false;
        try {
            first(device().openInstallerConnection());
            fail("an installer was let in");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e instanceof InstallerNotAllowedException);
        } finally {
            M.installerAllowed = true;
        }
    }

    /** The firmware flash as WriteFirmwareUseCase runs it; the module gets every line and restarts. */
    @Test
    public void flashWritesEveryFirmwareLine() {
        // Three Intel HEX records, the last being the end-of-file record.
        String[] lines = {":0400000001020304F2", ":0200040005FFF6", ":00000001FF"};
        // Counters are read first because earlier tests may already have flashed or reset M.
        int flashes = M.flashes, resets = M.resets;
        // The blob is the records joined by CRLF with a trailing CRLF, and toList collects every
        // progress event into one value.
        List<FlashFirmwareProgressEvent> events = first(device().openInstallerConnection().concatMap(c -> c.firmwareOp()
                .flash(new FirmwareBlob(String.join("\r\n", lines) + "\r\n"), 300, TimeUnit.SECONDS).toList()));
        assertEquals(flashes + 1, M.flashes);
        assertEquals(resets + 1, M.resets);
        assertEquals(lines.length, M.flashedLines.size());
        // The module receives each record without its leading colon, so its bytes in hex must
        // equal the line from the second character on.
        for (int i = 0; i < lines.length; i++) assertEquals(lines[i].substring(1), com.ixsafen.voxxware.ble.commands.helpers.Bytes.bytesToHex(M.flashedLines.get(i)));
        // The event list ends with a null element; the event before it reports chunk 3 of 3, and
        // the first already carries the chunk count of 3.
        assertNull(events.get(events.size() - 1));
        assertEquals(lines.length, events.get(events.size() - 2).getCurrentChunk());
        assertEquals(lines.length, events.get(0).getChunkCount());
    }

    /** The shock sensor on the DS4's bus (FetchShockSensorUseCase, WriteSensorsValuesUseCase): a level set is read back. */
    @Test
    public void shockSensorLevelSetIsReadBack() {
        // Picks a level that differs from channel 1's current value (12 if it is 11, 11
        // otherwise), so reading it back proves the write took place.
        byte level = (byte) (M.channelValues[1] == 11 ? 12 : 11);
        // Takes the first shock-sensor peripheral found, gets its channel 1, sets the level and
        // then reads it back on the same connection.
        byte read = first(device().openInstallerConnection().concatMap(c -> c.sensorOp().findShockSensorPeripherals().first()
                .concatMap(p -> c.sensorOp().getChannel(p, (byte) 1)
                        .concatMap(ch -> c.sensorOp().setValue(p, ch, level).concatMap(set -> c.sensorOp().getValue(p, ch))))));
        assertEquals(level, read);
        assertEquals(level, M.channelValues[1]);
    }

    /** BluetoothConnectionManager.connect: a link that keeps failing with status 133 ends in the error callback. */
    @Test
    public void connectReportsALinkThatKeepsFailingWithStatus133() throws Exception {
        // An extra module with its own name and MAC whose connection always fails with GATT status
        // 133, so M is left untouched.
        Module failing = ModuleClient.add(new Module(Module.Kind.DS4, "DEI-803199", "00:0D:6F:80:31:99") {
            @Override
            public io.reactivex.Observable<RxBleConnection> establishConnection(boolean autoConnect) {
                return io.reactivex.Observable.error(new BleGattException(133, BleGattOperationType.CONNECTION_STATE));
            }
        });
        AtomicReference<Throwable> error = new AtomicReference<>();
        try {
            // The success callback does nothing; the error callback stores the throwable that the
            // await below waits for.
            manager(failing.mac).connect(() -> Unit.INSTANCE, e -> { error.set(e); return Unit.INSTANCE; });
            await(() -> error.get() != null);
            assertTrue(String.valueOf(error.get()), error.get() instanceof BleGattException);
        } finally {
            // Drops the manager for the failing MAC and removes the module, so no later test finds
            // either.
            BluetoothConnectionManager.Companion.disposeInstance(failing.mac);
            ModuleClient.remove(failing);
        }
    }

    /** The device log during PairPhoneToDevice's exchange: no session key, no full MAC or characteristic value from the BLE library. */
    @Test
    public void pairingKeepsTheSessionKeyAndValuesOutOfTheLog() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        Timber.Tree tree = logInto(log);
        // Drops any manager kept for M's MAC before manager(M.mac) is called, so this test
        // connects through a manager it made itself.
        BluetoothConnectionManager.Companion.disposeInstance(M.mac);
        BluetoothConnectionManager cm = manager(M.mac);
        try {
            // The BLE library's own log settings are checked before connecting: no full MAC
            // addresses and no attribute values.
            assertNotEquals(LogConstants.MAC_ADDRESS_FULL, RxBleLog.getMacAddressLogSetting());
            assertFalse(RxBleLog.getShouldLogAttributeValues());
            cm.connect(() -> Unit.INSTANCE, e -> { throw new AssertionError(e); });
            await(() -> cm.getConnection() != null);
            PairPhoneToDevice pairing = new PairPhoneToDevice(cm);
            pairing.startProcess();
            // Waits for the log line of the exchange's last step, by which point the session key
            // exists.
            await(() -> log.stream().anyMatch(l -> l.toLowerCase().contains("resp. auth status")));   // the exchange's last step
            String key = com.ixsafen.voxxware.ble.commands.helpers.Bytes.bytesToHex(pairing.getSessionKeyGenerated()).toLowerCase();
            // The session key in lower-case hex must appear in no logged line, matched without
            // regard to case.
            for (String line : log) assertFalse(line, line.toLowerCase().contains(key));
        } finally {
            Timber.uproot(tree);
            BluetoothConnectionManager.Companion.disposeInstance(M.mac);
            // Waits for M to disconnect so the following tests can open their own links.
            await(() -> !M.isConnected());
        }
    }

    /** ProcessRemotePublicData on the module's public data gives the session key the module derives from the phone's. */
    @Test
    public void remotePublicDataGivesTheModulesSessionKey() {
        // Both sides use generator 5 and the same 16-byte modulus, as the exchange requires.
        byte[] modulus = Bytes.hexToBytes("5B1F3C2D4E6A7980A1B2C3D4E5F60719");
        DiffieHellmanKeyExchange phone = new DiffieHellmanKeyExchange((byte) 5, modulus), module = new DiffieHellmanKeyExchange((byte) 5, modulus);
        phone.computePublicData();
        module.computePublicData();
        module.computeSessionKey(phone.getPublicData());
        // The module side computes its key from the phone's public data; processing the module's
        // public data on the phone side must give the same bytes.
        assertArrayEquals(module.getSessionKey(), new ProcessRemotePublicData(phone).process(module.getPublicData()).blockingFirst());
    }

    /** JWTFunctions on its sample strings: the session token's claims are read, its ES256 signature checks out against the EC key, and a session token is signed. */
    @Test
    public void jwtSessionTokenIsReadVerifiedAndSigned() {
        List<String> log = new CopyOnWriteArrayList<>();
        Timber.Tree tree = logInto(log);
        try {
            JWTFunctions jwt = new JWTFunctions();
            // JWTFunctions reports its results only through Timber, so the test reads them from
            // the captured log lines.
            jwt.decodeJWTPayloadToModel();
            jwt.verifySignature();
            assertTrue(log.toString(), log.contains("Verify is true"));
            jwt.generateSessionAuth();
            String token = log.stream().filter(l -> l.startsWith("JWT Generated is ")).findFirst().orElse("no token");
            // A JWT in compact form has three dot-separated parts; when no token line is logged,
            // the one-part "no token" string fails the assertion and becomes its message.
            assertEquals(token, 3, token.split("\\.").length);
        } finally {
            Timber.uproot(tree);
        }
    }

    /** Plants a Timber tree that adds each logged message to log; the caller uproots it. */
    static Timber.Tree logInto(List<String> log) {
        // Keeps only the message text; priority, tag and throwable are dropped.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) { log.add(message); }
        };
        Timber.plant(tree);
        return tree;
    }
}
