package modules;

import static org.junit.Assert.*;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;

import io.reactivex.Observable;
import org.junit.Test;

public class ModulesSmokeTest {
    static byte[] req(int type, byte[] body) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0xAA);
        byte[] d = new byte[body.length + 2];
        d[0] = (byte) (type >> 8); d[1] = (byte) type;
        System.arraycopy(body, 0, d, 2, body.length);
        for (byte b : d) { if (Xkl.escapable(b)) o.write(0xCC); o.write(b); }
        o.write(0xBB);
        return o.toByteArray();
    }

    /** Sends a request and collects whole answers (unframed) for ms. */
    static List<byte[]> ask(RxBleConnection c, byte[] packet, long ms) throws Exception {
        List<byte[]> out = Collections.synchronizedList(new ArrayList<>());
        ByteArrayOutputStream acc = new ByteArrayOutputStream();
        io.reactivex.disposables.Disposable d = c.setupNotification(Module.CONTROL_FROM).flatMap(o -> o).subscribe(f -> {
            synchronized (acc) {
                acc.write(f, 0, f.length);
                byte[] a = acc.toByteArray();
                int e = Xkl.end(a, a.length);
                if (e > 0) { out.add(Xkl.unframe(Arrays.copyOf(a, e))); acc.reset(); acc.write(a, e, a.length - e); }
            }
        });
        Thread.sleep(20);
        c.writeCharacteristic(Module.CONTROL_TO, packet).blockingGet();
        Thread.sleep(ms);
        d.dispose();
        return out;
    }

    static int type(byte[] a) { return (a[0] & 0xFF) | ((a[1] & 0xFF) << 8); }

    @Test public void all() throws Exception {
        ModuleClient client = ModuleClient.install();
        assertEquals("modules.ModuleClient", System.getProperty(ModuleClient.PROPERTY));
        List<ScanResult> found = client.scanBleDevices(new ScanSettings.Builder().build()).take(7).timeout(2, TimeUnit.SECONDS).toList().blockingGet();
        Set<String> names = new TreeSet<>();
        for (ScanResult r : found) names.add(r.getBleDevice().getName());
        System.out.println("scan: " + names + " byte7=" + found.get(0).getScanRecord().getBytes()[7]);
        assertTrue(names.contains("DfuTarg"));

        RxBleDevice dev = client.getBleDevice("D4:7A:E2:80:20:22");
        RxBleConnection c = dev.establishConnection(false).blockingFirst();
        assertEquals(RxBleConnection.RxBleConnectionState.CONNECTED, dev.getConnectionState());

        List<byte[]> gi = ask(c, req(0x08E0, new byte[0]), 150);
        assertEquals(2, gi.size());
        System.out.println("general info: " + ModuleConnection.hex(gi.get(1)));

        // NVFS write (DS4 form), read back, dump, delete
        byte[] wr = new Xkl.Buf().str0("FEAT_DEI").s16(3).bytes(new byte[]{1, (byte) 0xBB, 3}).toArray();
        List<byte[]> w = ask(c, req(0x0603, wr), 150);
        assertEquals(0x0613, type(w.get(1)));
        List<byte[]> r = ask(c, req(0x0602, new Xkl.Buf().str0("FEAT_DEI").toArray()), 150);
        assertEquals(0x0610, type(r.get(1)));
        assertEquals("000003" + "01BB03", ModuleConnection.hex(Arrays.copyOfRange(r.get(1), 2, 8)));
        List<byte[]> dump = ask(c, req(0x0601, new byte[]{3, (byte) 0xE8, 0, 0}), 400);
        System.out.println("dump packets: " + dump.size() + " last type " + Integer.toHexString(type(dump.get(dump.size() - 1))));
        assertEquals(0x060A, type(dump.get(dump.size() - 1)));
        List<byte[]> del = ask(c, req(0x0604, new Xkl.Buf().str0("FEAT_DEI").toArray()), 150);
        assertEquals(0x0616, type(del.get(1)));
        del = ask(c, req(0x0604, new Xkl.Buf().str0("FEAT_DEI").toArray()), 150);
        assertEquals(0x0617, type(del.get(1)));

        // D2D: battery, two-way status, VIN, control
        List<byte[]> bat = ask(c, req(0x0104, new byte[]{0x0B}), 150);
        System.out.println("battery: " + ModuleConnection.hex(bat.get(1)));
        List<byte[]> two = ask(c, req(0x0104, new byte[]{0x7E}), 150);
        assertEquals(0x04, two.get(1)[3] & 0x04); // ignition on
        StringBuilder vin = new StringBuilder();
        for (int i = 0x11; i <= 0x16; i++) vin.append(new String(Arrays.copyOfRange(ask(c, req(0x0104, new byte[]{(byte) i}), 80).get(1), 3, 6 - (i == 0x11 ? 1 : 0))));
        System.out.println("vin: " + vin);

        // security: pairing + challenge, then a wrong answer
        SecureRandom rnd = new SecureRandom();
        byte[] common = c.readCharacteristic(Module.SECURITY).blockingGet();
        assertEquals(17, common.length);
        BigInteger g = new BigInteger(1, new byte[]{common[0]}), mod = new BigInteger(1, Arrays.copyOfRange(common, 1, 17));
        byte[] sec = new byte[16]; rnd.nextBytes(sec); sec[0] &= 0x3F;
        BigInteger s = new BigInteger(1, sec);
        c.writeCharacteristic(Module.SECURITY, f16(g.modPow(s, mod))).blockingGet();
        byte[] remote = c.readCharacteristic(Module.SECURITY).blockingGet();
        assertEquals(16, remote.length);
        byte[] key = f16(new BigInteger(1, remote).modPow(s, mod));
        byte[] chal = c.readCharacteristic(Module.SECURITY).blockingGet();
        assertEquals(8, chal.length);
        byte[] phone = {1, 2, 3, 4, 5, 6};
        byte[] resp = new byte[14];
        System.arraycopy(ModuleConnection.answer(key, chal), 0, resp, 0, 8);
        System.arraycopy(phone, 0, resp, 8, 6);
        c.writeCharacteristic(Module.SECURITY, resp).blockingGet();
        assertArrayEquals(new byte[]{0}, c.readCharacteristic(Module.SECURITY).blockingGet());

        // whitelist now lists the phone
        List<byte[]> wl = ask(c, req(0x0806, new byte[0]), 150);
        System.out.println("whitelist rows bytes " + (wl.get(0).length - 2));
        assertEquals(2 * 26, wl.get(0).length - 2);

        // second link with the stored key, and a wrong answer
        dev.establishConnection(false).test().assertError(com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException.class);
        Module m = ModuleClient.module("DEI-802022");
        m.disconnect();
        Thread.sleep(50);
        RxBleConnection c2 = dev.establishConnection(false).blockingFirst();
        byte[] ch2 = c2.readCharacteristic(Module.SECURITY).blockingGet();
        System.arraycopy(ModuleConnection.answer(key, ch2), 0, resp, 0, 8);
        c2.writeCharacteristic(Module.SECURITY, resp).blockingGet();
        assertArrayEquals(new byte[]{0}, c2.readCharacteristic(Module.SECURITY).blockingGet());
        resp[0] ^= 1;
        c2.writeCharacteristic(Module.SECURITY, resp).blockingGet();
        assertArrayEquals(new byte[]{1}, c2.readCharacteristic(Module.SECURITY).blockingGet());

        // flashing: open, execute, lines, EOF
        ask(c2, req(0x0601, new byte[]{3, (byte) 0xE8, 1, 1}), 100);
        ask(c2, req(0x0605, new byte[]{0}), 100);
        byte[] line = hex("10000000101112131415161718191A1B1C1D1E1F78");
        byte[] l = new byte[line.length + 1]; l[0] = ':'; System.arraycopy(line, 0, l, 1, line.length);
        ask(c2, req(0x0606, l), 50);
        byte[] eof = {':', 0, 0, 0, 1, (byte) 0xFF};
        List<byte[]> fin = ask(c2, req(0x0606, eof), 150);
        System.out.println("flash end: " + fin.size() + " flashes=" + m.flashes);
        assertEquals(1, m.flashes);

        // absent device never connects
        RxBleDevice absent = client.getBleDevice("00:11:22:33:44:55");
        absent.establishConnection(false).timeout(300, TimeUnit.MILLISECONDS).test().await().assertError(TimeoutException.class);

        // DFU: enter bootloader
        ask(c2, req(0x0832, new byte[]{0}), 200);
        assertFalse(m.isConnected());
        assertNotNull(ModuleClient.module("D4:7A:E2:80:20:23".replace("23", "23")));
        System.out.println("dfu board: " + m.dfu);
    }

    static byte[] f16(BigInteger v) {
        byte[] b = v.toByteArray(), o = new byte[16];
        int n = Math.min(16, b.length);
        System.arraycopy(b, b.length - n, o, 16 - n, n);
        return o;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
