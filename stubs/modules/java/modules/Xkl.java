// Module stand-in (stubs/modules, test/host JVM only): XKL framing as the module sees it. A packet is
// 0xAA, the escaped data, 0xBB; inside, 0xAA/0xBB/0xCC go as 0xCC + byte. Requests carry their type
// big-endian, answers little-endian. Buf reads a request body and builds an answer body.
package modules;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Xkl {
    private Xkl() {}

    static boolean escapable(int b) {
        b &= 0xFF;
        return b == 0xAA || b == 0xBB || b == 0xCC;
    }

    /** An answer of [type] (little-endian) and [body], framed and escaped. */
    static byte[] frame(int type, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xAA);
        byte[] data = new Buf().b(type).b(type >> 8).bytes(body).toArray();
        for (byte b : data) {
            if (escapable(b)) out.write(0xCC);
            out.write(b);
        }
        out.write(0xBB);
        return out.toByteArray();
    }

    /** Index just past the first unescaped end byte of a packet starting at 0, or -1 if none yet. */
    static int end(byte[] raw, int length) {
        for (int i = 1; i < length; i++) {
            if ((raw[i] & 0xFF) == 0xCC) i++;
            else if ((raw[i] & 0xFF) == 0xBB) return i + 1;
        }
        return -1;
    }

    /** The unescaped data between the start and end bytes, or null when the framing is wrong. */
    static byte[] unframe(byte[] packet) {
        if (packet.length < 2 || (packet[0] & 0xFF) != 0xAA || (packet[packet.length - 1] & 0xFF) != 0xBB) return null;
        Buf out = new Buf();
        for (int i = 1; i < packet.length - 1; i++) {
            if ((packet[i] & 0xFF) == 0xCC) {
                if (i + 1 >= packet.length - 1 || !escapable(packet[i + 1])) return null;
                i++;
            }
            out.b(packet[i]);
        }
        return out.toArray();
    }

    /** A request body to read from, or an answer body to write to. */
    static final class Buf {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private byte[] in = new byte[0];
        private int pos;

        Buf() {}

        Buf(byte[] data) { in = data; }

        int left() { return in.length - pos; }

        int u8() { return left() > 0 ? in[pos++] & 0xFF : 0; }

        int u16() { return (u8() << 8) | u8(); }

        byte[] take(int n) {
            n = Math.max(0, Math.min(n, left()));
            byte[] r = Arrays.copyOfRange(in, pos, pos + n);
            pos += n;
            return r;
        }

        byte[] rest() { return take(left()); }

        /** A 0-terminated ASCII string (the terminator is consumed). */
        String str0() {
            int start = pos;
            while (pos < in.length && in[pos] != 0) pos++;
            String s = new String(in, start, pos - start, StandardCharsets.US_ASCII);
            if (pos < in.length) pos++;
            return s;
        }

        Buf b(int v) { out.write(v); return this; }

        Buf s16(int v) { return b(v >> 8).b(v); }

        Buf bytes(byte[] v) { return bytes(v, 0, v.length); }

        Buf bytes(byte[] v, int from, int n) { out.write(v, from, n); return this; }

        Buf str0(String s) { return bytes(s.getBytes(StandardCharsets.US_ASCII)).b(0); }

        /** A string with its length byte first, the length counting the 0 terminator. */
        Buf legacy(String s) { return b(s.length() + 1).str0(s); }

        /** [s] in a fixed field of [n] bytes, padded with [pad]. */
        Buf fixed(String s, int n, int pad) {
            byte[] f = new byte[n];
            Arrays.fill(f, (byte) pad);
            byte[] v = s.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(v, 0, f, 0, Math.min(n, v.length));
            return bytes(f);
        }

        byte[] toArray() { return out.toByteArray(); }
    }
}
