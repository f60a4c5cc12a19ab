// Module stand-in (stubs/modules, test/host JVM only): the rxandroidble2 RxBleConnection to one
// module. CONTROL_TO takes the app's XKL packets (in any number of writes) and hands each whole one to
// Firmware; answers go out as CONTROL_FROM notifications of at most MTU-3 bytes. SECURITY_BIDIRECTIONAL
// plays the module's side of the security exchange: it offers base + modulus (17 bytes), answers the
// phone's public data with its own (16 bytes) and then a challenge (8 bytes), and checks the answer
// (AES of the challenge, folded, + PhoneId) with the session key: status 0 grants, 1 refuses.
// Only the members the app calls are implemented; the others throw UnsupportedOperationException.
package modules;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.internal.Priority;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class ModuleConnection implements RxBleConnection {
    private static final SecureRandom RANDOM = new SecureRandom();

    final Module module;
    final ObservableEmitter<RxBleConnection> emitter;
    volatile boolean alive = true;
    private volatile int mtu = 23;
    private final PublishSubject<byte[]> fromModule = PublishSubject.create();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    // security exchange
    private byte[] offer, served, pendingKey;
    private BigInteger base, modulus;
    /** The phone that passed the challenge on this link, or null. */
    volatile byte[] authorizedPhone;

    ModuleConnection(Module module, ObservableEmitter<RxBleConnection> emitter) {
        this.module = module;
        this.emitter = emitter;
    }

    /** Sends one framed answer as notifications, after the module's short reply delay. */
    void send(int type, byte[] body) {
        byte[] packet = Xkl.frame(type, body);
        int size = mtu - 3;
        Module.RADIO.scheduleDirect(() -> {
            for (int i = 0; alive && i < packet.length; i += size) {
                fromModule.onNext(Arrays.copyOfRange(packet, i, Math.min(packet.length, i + size)));
            }
        }, 15, TimeUnit.MILLISECONDS);
    }

    void lost(Throwable cause) {
        fromModule.onError(cause);
    }

    private BleDisconnectedException gone() {
        return new BleDisconnectedException(module.mac, 0);
    }

    private synchronized void receive(byte[] bytes) {
        incoming.write(bytes, 0, bytes.length);
        byte[] buffer = incoming.toByteArray();
        int start = 0;
        while (start < buffer.length) {
            if ((buffer[start] & 0xFF) != 0xAA) { start++; continue; } // noise before a packet
            byte[] rest = Arrays.copyOfRange(buffer, start, buffer.length);
            int end = Xkl.end(rest, rest.length);
            if (end < 0) break;
            byte[] body = Xkl.unframe(Arrays.copyOf(rest, end));
            if (body != null && body.length >= 2 && !module.silent) Firmware.handle(module, this, body);
            start += end;
        }
        incoming.reset();
        incoming.write(buffer, start, buffer.length - start);
    }

    // ---- security exchange (SECURITY_BIDIRECTIONAL) ----

    private synchronized byte[] securityRead() {
        if (offer == null) offer = commonData();
        served = offer;
        if (offer.length == 16 && pendingKey != null) offer = random(8); // then the challenge
        return served.clone();
    }

    private synchronized void securityWrite(byte[] value) {
        if (value.length == 16) { // the phone's public data: answer with ours, derive the session key
            if (modulus == null) offer = commonData();
            BigInteger secret = new BigInteger(1, clearTopBits(random(16)));
            pendingKey = fixed16(new BigInteger(1, value).modPow(secret, modulus));
            offer = fixed16(base.modPow(secret, modulus));
        } else if (value.length == 14) { // folded AES answer to the challenge + PhoneId
            byte[] phone = Arrays.copyOfRange(value, 8, 14);
            String id = hex(phone);
            byte[] key = module.sessionKeys.get(id);
            if (key == null) key = pendingKey;
            boolean granted = key != null && served != null && served.length >= 8
                    && Arrays.equals(Arrays.copyOf(value, 8), answer(key, served));
            if (granted && !module.sessionKeys.containsKey(id)) {
                module.sessionKeys.put(id, key);
                module.trust(phone, "", false);
            }
            if (granted) authorizedPhone = phone;
            offer = new byte[]{(byte) (granted ? 0 : 1)};
        } else {
            offer = new byte[]{1};
        }
    }

    private byte[] commonData() {
        base = BigInteger.valueOf(2 + RANDOM.nextInt(126));
        byte[] m = random(16);
        m[0] |= 0x40;
        for (int i = 12; i < 16; i++) if (m[i] == 0) m[i] = 0x5A;
        m[15] |= 1;
        modulus = new BigInteger(1, m);
        byte[] data = new byte[17];
        data[0] = base.byteValue();
        System.arraycopy(m, 0, data, 1, 16);
        return data;
    }

    /** AES-128 (ECB) of the challenge's first 8 bytes + 8 zero bytes, its halves XORed. */
    static byte[] answer(byte[] key, byte[] challenge) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] e = aes.doFinal(Arrays.copyOf(Arrays.copyOf(challenge, 8), 16));
            byte[] folded = new byte[8];
            for (int i = 0; i < 8; i++) folded[i] = (byte) (e[i] ^ e[i + 8]);
            return folded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] fixed16(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[16];
        int n = Math.min(16, b.length);
        System.arraycopy(b, b.length - n, out, 16 - n, n);
        return out;
    }

    private static byte[] clearTopBits(byte[] b) {
        b[0] &= 0x3F;
        return b;
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    // ---- RxBleConnection ----

    @Override
    public Single<byte[]> writeCharacteristic(UUID uuid, byte[] value) {
        byte[] bytes = value.clone();
        return Single.fromCallable(() -> {
            if (!alive) throw gone();
            if (Module.CONTROL_TO.equals(uuid)) receive(bytes);
            else if (Module.SECURITY.equals(uuid)) { if (!module.silent) securityWrite(bytes); }
            else throw new IllegalArgumentException("No writable characteristic " + uuid);
            return bytes;
        }).subscribeOn(Module.RADIO);
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID uuid) {
        // An unknown UUID fails here, and also on write and on notification setup, with
        // IllegalArgumentException, whereas the library looks the characteristic up in the
        // discovered services and fails with BleCharacteristicNotFoundException.
        if (!Module.SECURITY.equals(uuid)) return Single.error(new IllegalArgumentException("No readable characteristic " + uuid));
        if (module.silent) return Single.never();
        return Single.fromCallable(() -> {
            if (!alive) throw gone();
            return securityRead();
        }).subscribeOn(Module.RADIO);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid) {
        if (!Module.CONTROL_FROM.equals(uuid)) return Observable.error(new IllegalArgumentException("No notifying characteristic " + uuid));
        if (!alive) return Observable.error(gone());
        // The inner stream is emitted at once, with no write to the client configuration
        // descriptor, which the library makes under the default setup mode before it emits.
        return Observable.<Observable<byte[]>>just(fromModule.hide()).concatWith(Observable.never());
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        return new LongWriteOperationBuilder() {
            private UUID uuid;
            private byte[] bytes;

            @Override public LongWriteOperationBuilder setBytes(byte[] b) { bytes = b; return this; }

            @Override public LongWriteOperationBuilder setCharacteristicUuid(UUID u) { uuid = u; return this; }

            // The batch size is ignored here, while the library uses it to split a long write.
            @Override public LongWriteOperationBuilder setMaxBatchSize(int size) { return this; }

            @Override public LongWriteOperationBuilder setCharacteristic(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }

            @Override public LongWriteOperationBuilder setWriteOperationRetryStrategy(WriteOperationRetryStrategy s) { throw new UnsupportedOperationException(); }

            @Override public LongWriteOperationBuilder setWriteOperationAckStrategy(WriteOperationAckStrategy s) { throw new UnsupportedOperationException(); }

            // All bytes go out in one writeCharacteristic call and are emitted once, unlike the
            // library, which splits them into batches of at most the batch size (MTU-3 bytes by
            // default) and emits each batch as it is written.
            @Override public Observable<byte[]> build() { return writeCharacteristic(uuid, bytes).toObservable(); }
        };
    }

    @Override
    public int getMtu() {
        return mtu;
    }

    @Override
    public Single<Integer> requestMtu(int size) {
        // The requested size takes effect at once, clamped to 23..247, with no exchange with the
        // peripheral, whereas the library reports the MTU that the link agreed.
        return Single.fromCallable(() -> mtu = Math.max(23, Math.min(size, 247)));
    }

    @Override
    public Single<Integer> readRssi() {
        return Single.fromCallable(() -> module.rssi);
    }

    @Override public Single<RxBleDeviceServices> discoverServices() { throw new UnsupportedOperationException(); }

    @Override public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit unit) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupNotification(UUID u, NotificationSetupMode m) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c, NotificationSetupMode m) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupIndication(UUID u) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupIndication(UUID u, NotificationSetupMode m) { throw new UnsupportedOperationException(); }

    @Override public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c, NotificationSetupMode m) { throw new UnsupportedOperationException(); }

    @Override public Single<BluetoothGattCharacteristic> getCharacteristic(UUID u) { throw new UnsupportedOperationException(); }

    @Override public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic c) { throw new UnsupportedOperationException(); }

    @Override public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic c, byte[] v) { throw new UnsupportedOperationException(); }

    @Override public Single<byte[]> readDescriptor(UUID s, UUID c, UUID d) { throw new UnsupportedOperationException(); }

    @Override public Single<byte[]> readDescriptor(BluetoothGattDescriptor d) { throw new UnsupportedOperationException(); }

    @Override public Completable writeDescriptor(UUID s, UUID c, UUID d, byte[] v) { throw new UnsupportedOperationException(); }

    @Override public Completable writeDescriptor(BluetoothGattDescriptor d, byte[] v) { throw new UnsupportedOperationException(); }

    @Override public Completable requestConnectionPriority(int p, long delay, TimeUnit unit) { throw new UnsupportedOperationException(); }

    @Override public Observable<ConnectionParameters> observeConnectionParametersUpdates() { throw new UnsupportedOperationException(); }

    @Override public <T> Observable<T> queue(RxBleCustomOperation<T> o) { throw new UnsupportedOperationException(); }

    @Override public <T> Observable<T> queue(RxBleCustomOperation<T> o, Priority p) { throw new UnsupportedOperationException(); }
}
