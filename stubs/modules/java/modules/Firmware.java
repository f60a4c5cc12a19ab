// Module stand-in (stubs/modules, test/host JVM only): what a module answers to each XKL request,
// computed from the request and the module's state (Module). Type codes are those of the app's
// enumerators/PacketTypeEnum; the few it has no value for are the ones the app's CommandType gives
// (PLAY_SOUND, TEST_MODE_SENSOR, RF_BOOTLOADER_BEGIN, GFS_*, PAIR_TO, UNPAIR, BLE_DONE). Status bytes
// as enumerators/XklResponseStatus: 0 success, 1 error, 2 write protected, 3 name not found.
// A request the module does not know gets no answer, as with a real module.
package modules;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Firmware {
    private Firmware() {}

    // requests (big-endian on the wire)
    static final int PING = 0x0000, D2D_FORWARD = 0x0104, MP_FORWARD = 0x0230, RESET_CPU_REQUEST = 0x040C,
            FLASH_OPEN = 0x0601, NVFS_RD = 0x0602, NVFS_WR = 0x0603, NVFS_DEL = 0x0604, FLASH_EXECUTE = 0x0605,
            SUPPLY_DATA = 0x0606, SUPPLY_DATA_CONFIRMATION = 0x0607, NVFS_AUTHSIG = 0x061A, NVFS_TRUST = 0x061C,
            ALLOW_USER_PAIRING = 0x0802, WHITELIST_NAME = 0x0803, WHITELIST_DELETE = 0x0804, WHITELIST_SWAP = 0x0805,
            WHITELIST_READS = 0x0806, BCAST_READS = 0x0811, XPRESSKIT_GET = 0x0821, GENERAL_INFO = 0x08E0,
            HARD_RESET = 0x08FE, BOOTLOADER_DFU = 0x0B01, FORCE_DISCONNECT = 0xFFFF;
    // answers (little-endian on the wire)
    static final int D2D_RECEIVE = 0x0201, D2D_FORWARD_AKN = 0x0206, MP_RESPONSE = 0x0231, RESET_CPU_DONE = 0x030F,
            MORE_DATA_DONE_ACK = 0x05A0, FLASH_OPEN_AKN = 0x0609, HARDWARE_ATTACHED = 0x060A, DUMP_BEGIN = 0x060C,
            DUMP_PROGRESS = 0x060D, NVFS_RD_AKN = 0x060F, NVFS_RD_COMPLETE = 0x0610, NVFS_RD_ERROR = 0x0611,
            NVFS_WR_AKN = 0x0612, NVFS_WR_COMPLETE = 0x0613, NVFS_DEL_AKN = 0x0615, NVFS_DEL_COMPLETE = 0x0616,
            NVFS_DEL_ERROR = 0x0617, REQUEST_MORE_DATA = 0x0618, FLASHING_COMPLETE = 0x0619,
            NVFS_AUTHSIG_COMPLETE = 0x061B, NVFS_TRUST_COMPLETE = 0x061D, WHITELIST_ROWS = 0x080F,
            GENERAL_INFO_AKN = 0x08E1, GENERAL_INFO_COMPLETE = 0x08E2;
    // codes PacketTypeEnum has no value for, as the app's CommandType gives them
    static final int PLAY_SOUND = 0x0830, TEST_MODE_SENSOR = 0x0831, RF_BOOTLOADER_BEGIN = 0x0832, BLE_DONE = 0x0833,
            PAIR_TO = 0x0844, UNPAIR = 0x0845, GFS_DIR = 0x0840, GFS_DEL = 0x0841, GFS_SPACE = 0x0842,
            GFS_WRITE = 0x0843;

    // D2D control messages, as the app's D2DControlMessageType gives them
    static final int FN_LOCK = 0x81, FN_UNLOCK_DRIVER = 0x82, FN_UNLOCK_ALL = 0x83, FN_TRUNK = 0x84, FN_PANIC = 0x85,
            FN_AUX1 = 0x86, FN_AUX2 = 0x87, FN_START = 0x88, FN_START_STOP = 0x89;

    static final int OK = 0, ERROR = 1, WRITE_PROTECTED = 2, NOT_FOUND = 3;
    /** The factory variables: kept through a hard reset, a delete refused as write protected. */
    static final List<String> FACTORY = List.of("ID", "ID2", "SERNUM", "HW_ID", "HW_VER", "BOOT_VER", "PLATFORM", "BRAND", "BLE_INFO");
    static final byte[] SUCCESS = {OK};
    private static final int BUS = 0x04, D2D = 0x10, SENSOR = 0x14;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void handle(Module m, ModuleConnection c, byte[] packet) {
        Xkl.Buf in = new Xkl.Buf(packet);
        int type = in.u16();
        synchronized (m) {
            switch (type) {
                case PING:
                    // a module that does not allow installers drops an installer's ping
                    if (m.installerAllowed || m.inPairingMode() || c.authorizedPhone != null) c.send(PING, new byte[0]);
                    else later(m::disconnect);
                    break;
                case GENERAL_INFO:
                    c.send(GENERAL_INFO_AKN, new byte[0]);
                    c.send(GENERAL_INFO_COMPLETE, generalInfo(m));
                    break;
                case XPRESSKIT_GET:
                    byte[] kit = m.nvfs.get("XPRESSKIT_ID");
                    c.send(XPRESSKIT_GET, kit == null ? new byte[0] : kit);
                    break;
                case NVFS_RD: nvfsRead(m, c, in.str0()); break;
                case NVFS_WR: nvfsWrite(m, c, in); break;
                case NVFS_DEL: nvfsDelete(m, c, in.str0()); break;
                case FLASH_OPEN: flashOpen(m, c, in.rest()); break;
                case FLASH_EXECUTE:
                    m.flashedLines.clear();
                    c.send(REQUEST_MORE_DATA, SUCCESS);
                    break;
                case SUPPLY_DATA: supplyData(m, c, in); break;
                case SUPPLY_DATA_CONFIRMATION:
                    if (m.bootloader) flashed(m, c);
                    break;
                case RESET_CPU_REQUEST:
                    m.resets++;
                    c.send(RESET_CPU_DONE, SUCCESS);
                    break;
                case NVFS_TRUST:
                    m.trustNonce = new byte[4];
                    RANDOM.nextBytes(m.trustNonce);
                    c.send(NVFS_TRUST_COMPLETE, m.trustNonce);
                    break;
                case NVFS_AUTHSIG:
                    int length = in.u8();
                    boolean accepted = m.trustNonce != null && length == 40 && in.left() == 40;
                    m.trustNonce = null;
                    m.nvfsUnlocked = accepted;
                    c.send(NVFS_AUTHSIG_COMPLETE, new byte[]{(byte) (accepted ? OK : ERROR)});
                    break;
                case HARD_RESET:
                    hardReset(m);
                    c.send(HARD_RESET, SUCCESS);
                    break;
                case ALLOW_USER_PAIRING:
                    m.pairingUntil = System.currentTimeMillis() + m.pairingSeconds * 1000L;
                    c.send(ALLOW_USER_PAIRING, SUCCESS);
                    break;
                case WHITELIST_READS: whitelistRows(m, c, in); break;
                case WHITELIST_NAME: {
                    Module.Trusted t = m.whitelist.get(in.u8());
                    in.take(4); // attributes
                    if (t != null) t.name = new String(in.rest(), StandardCharsets.US_ASCII).trim();
                    c.send(WHITELIST_NAME, new byte[]{(byte) (t != null ? OK : NOT_FOUND)});
                    break;
                }
                case WHITELIST_DELETE: {
                    Module.Trusted t = m.whitelist.remove(in.u8());
                    if (t != null) m.sessionKeys.remove(ModuleConnection.hex(t.id));
                    c.send(WHITELIST_DELETE, new byte[]{(byte) (t != null ? OK : NOT_FOUND)});
                    break;
                }
                case WHITELIST_SWAP: {
                    int a = in.u8(), b = in.left() > 0 ? in.u8() : 1;
                    Module.Trusted ta = m.whitelist.remove(a), tb = m.whitelist.remove(b);
                    if (ta != null) m.whitelist.put(b, ta);
                    if (tb != null) m.whitelist.put(a, tb);
                    c.send(WHITELIST_SWAP, new byte[]{(byte) (ta != null ? OK : NOT_FOUND)});
                    break;
                }
                case BCAST_READS: broadcastEvents(m, c, in.u16()); break;
                case D2D_FORWARD: d2d(m, c, in.u8()); break;
                case MP_FORWARD: modulePass(m, c, in); break;
                case PLAY_SOUND:
                    m.lastSound = in.u8();
                    c.send(PLAY_SOUND, new byte[]{(byte) m.lastSound});
                    break;
                case TEST_MODE_SENSOR:
                    m.testMode = in.u8();
                    c.send(TEST_MODE_SENSOR, new byte[]{(byte) m.testMode});
                    break;
                case RF_BOOTLOADER_BEGIN:
                case BOOTLOADER_DFU:
                    bootloader(m, c);
                    break;
                case BLE_DONE:
                    m.pairingUntil = 0;
                    c.send(BLE_DONE, SUCCESS);
                    break;
                case PAIR_TO: pairTo(m, c, in.str0()); break;
                case UNPAIR:
                    unpair(m);
                    c.send(UNPAIR, SUCCESS);
                    break;
                case GFS_DIR: case GFS_DEL: case GFS_SPACE: case GFS_WRITE:
                    files(m, c, type, in);
                    break;
                case FORCE_DISCONNECT:
                    later(m::disconnect);
                    break;
                default:
                    break;
            }
        }
    }

    private static void later(Runnable r) {
        Module.RADIO.scheduleDirect(r, 60, TimeUnit.MILLISECONDS);
    }

    // ---- general info ----

    /**
     * A cabin module answers the short form (hardware major/minor, software version, type string);
     * a peripheral the long form: release version, 6 reserved bytes, hardware, software, a 12-byte
     * type ("WSS"/"APS" + alias, or "DS4CCM"), then for a WSS the master's signal, its id (7 bytes,
     * the hex digits of its name as bytes) and a reserved byte (33 bytes: the app reads 32 as the
     * short form), for an APS the master's id.
     */
    static byte[] generalInfo(Module m) {
        Xkl.Buf b = new Xkl.Buf();
        if (!m.isPeripheral()) {
            return b.b(m.hwMajor).b(m.hwMinor).s16(m.softwareVersion).str0("DS4").toArray();
        }
        b.b(m.releaseMajor).b(m.releaseMinor).bytes(new byte[6]).b(m.hwMajor).b(m.hwMinor).s16(m.softwareVersion);
        String alias = m.nvfsString("ALIAS");
        String type = m.kind == Module.Kind.CCM ? m.firmwareName : m.kind.name() + (alias == null ? "" : alias);
        b.fixed(type, 12, 0);
        if (m.kind == Module.Kind.WSS) b.b(m.master == null ? 0 : m.masterSignal).bytes(masterId(m.master)).b(0);
        if (m.kind == Module.Kind.APS) b.bytes(masterId(m.master));
        return b.toArray();
    }

    /** "DEI-802022" as 7 bytes 00 00 00 00 80 20 22; no master gives 7 zero bytes. */
    static byte[] masterId(String master) {
        byte[] id = new byte[7];
        if (master == null) return id;
        String digits = master.substring(master.indexOf('-') + 1);
        for (int i = digits.length(), j = 6; i >= 2 && j >= 0; i -= 2, j--) {
            id[j] = (byte) Integer.parseInt(digits.substring(i - 2, i), 16);
        }
        return id;
    }

    // ---- NVFS ----

    private static void nvfsRead(Module m, ModuleConnection c, String name) {
        c.send(NVFS_RD_AKN, SUCCESS);
        byte[] value = m.nvfs.get(name);
        if (value == null) c.send(NVFS_RD_ERROR, new byte[]{NOT_FOUND});
        else if (m.isPeripheral()) c.send(NVFS_RD_COMPLETE, new Xkl.Buf().str0(name).bytes(value).toArray());
        else c.send(NVFS_RD_COMPLETE, new Xkl.Buf().b(OK).s16(value.length).bytes(value).toArray());
    }

    /** A cabin module takes name, 2-byte length and data; a peripheral name and the raw value. */
    private static void nvfsWrite(Module m, ModuleConnection c, Xkl.Buf in) {
        String name = in.str0();
        byte[] value = m.isPeripheral() ? in.rest() : in.take(in.u16());
        m.nvfs.put(name, value);
        if (name.equals("MNAME")) m.master = value.length == 0 ? null : new String(value, StandardCharsets.US_ASCII).trim();
        c.send(NVFS_WR_AKN, SUCCESS);
        c.send(NVFS_WR_COMPLETE, SUCCESS);
    }

    private static void nvfsDelete(Module m, ModuleConnection c, String name) {
        c.send(NVFS_DEL_AKN, SUCCESS);
        if (FACTORY.contains(name)) c.send(NVFS_DEL_ERROR, new byte[]{WRITE_PROTECTED});
        else if (m.nvfs.remove(name) == null) c.send(NVFS_DEL_ERROR, new byte[]{NOT_FOUND});
        else c.send(NVFS_DEL_COMPLETE, SUCCESS);
    }

    /** FLASH_OPEN 03 E8 00 00 dumps the NVFS; 03 E8 01 01 opens a flashing session. */
    private static void flashOpen(Module m, ModuleConnection c, byte[] args) {
        c.send(FLASH_OPEN_AKN, SUCCESS);
        if (args.length >= 4 && args[2] != 0) {
            m.bootloader = true;
            m.flashedLines.clear();
            return;
        }
        c.send(DUMP_BEGIN, SUCCESS);
        for (Map.Entry<String, byte[]> e : m.nvfs.entrySet()) {
            Xkl.Buf b = new Xkl.Buf().str0(e.getKey());
            if (!m.isPeripheral()) b.s16(e.getValue().length);
            c.send(DUMP_PROGRESS, b.bytes(e.getValue()).toArray());
        }
        c.send(HARDWARE_ATTACHED, new Xkl.Buf().b(OK).legacy(m.firmwareName).legacy(m.firmwareVersion)
                .legacy(m.bootVersion).legacy(m.platform).b(0).toArray());
    }

    private static void hardReset(Module m) {
        m.hardResets++;
        m.nvfs.keySet().retainAll(FACTORY);
        m.master = null;
        m.whitelist.values().removeIf(t -> !t.remote && t.name.startsWith("DEIP"));
    }

    // ---- flashing: a line is ':' + length, address, record type, data, checksum (Intel HEX) ----

    private static void supplyData(Module m, ModuleConnection c, Xkl.Buf in) {
        if (!m.bootloader || in.u8() != ':') return;
        byte[] line = in.rest();
        int sum = 0;
        for (byte b : line) sum += b & 0xFF;
        if (line.length < 5 || (sum & 0xFF) != 0 || (line[0] & 0xFF) != line.length - 5) m.badLines++;
        m.flashedLines.add(line);
        if (line.length >= 4 && line[3] == 0x01) flashed(m, c); // end-of-file record
    }

    /** All data is in: acknowledge, report the result, then the module restarts. */
    private static void flashed(Module m, ModuleConnection c) {
        m.bootloader = false;
        boolean good = m.badLines == 0 && !m.flashedLines.isEmpty();
        if (good) m.flashes++;
        m.badLines = 0;
        c.send(MORE_DATA_DONE_ACK, SUCCESS);
        c.send(FLASHING_COMPLETE, new byte[]{(byte) (good ? OK : ERROR)});
        c.send(RESET_CPU_DONE, SUCCESS);
    }

    /** A cover module applies the file it was sent; the others leave for their DFU bootloader. */
    private static void bootloader(Module m, ModuleConnection c) {
        if (m.kind == Module.Kind.CCM) {
            c.send(RF_BOOTLOADER_BEGIN, SUCCESS);
            m.bootloader = true;
            if (!m.files.isEmpty()) m.softwareVersion++;
            Module.RADIO.scheduleDirect(() -> {
                m.disconnect();
                m.bootloader = false;
            }, 300, TimeUnit.MILLISECONDS);
            return;
        }
        Module board = Module.dfu(nextMac(m.mac));
        board.dfu = m;
        m.dfu = board;
        m.present = false;
        ModuleClient.add(board);
        later(m::disconnect);
    }

    static String nextMac(String mac) {
        long v = Long.parseLong(mac.replace(":", ""), 16) + 1;
        String h = String.format("%012X", v & 0xFFFFFFFFFFFFL);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 12; i += 2) s.append(i == 0 ? "" : ":").append(h, i, i + 2);
        return s.toString();
    }

    // ---- pairing a peripheral to a DS4 in range: the peripheral keeps it as master, the DS4 trusts it ----

    private static void pairTo(Module m, ModuleConnection c, String ds4Name) {
        Module ds4 = ModuleClient.module(ds4Name);
        boolean paired = m.isPeripheral() && ds4 != null && ds4.present && ds4.kind == Module.Kind.DS4;
        if (paired) {
            unpair(m);
            m.master = ds4Name;
            m.nvfs("MNAME", ds4Name);
            synchronized (ds4) {
                ds4.trust(ModuleConnection.unhex(m.mac.replace(":", "")), m.name, false);
            }
        }
        c.send(PAIR_TO, new byte[]{(byte) (paired ? OK : ERROR)});
    }

    private static void unpair(Module m) {
        Module ds4 = m.master == null ? null : ModuleClient.module(m.master);
        if (ds4 != null) synchronized (ds4) { ds4.whitelist.values().removeIf(t -> t.name.equals(m.name)); }
        m.master = null;
        if (m.kind == Module.Kind.CCM) m.nvfs("MNAME", "");
        else m.nvfs.remove("MNAME");
    }

    // ---- files (GFS): paths "/dir/name"; the file "/nvfs" is the NVFS itself ----

    private static void files(Module m, ModuleConnection c, int type, Xkl.Buf in) {
        Xkl.Buf b = new Xkl.Buf();
        int used = 0;
        for (byte[] f : m.files.values()) used += f.length;
        switch (type) {
            case GFS_DIR: {
                String dir = in.str0();
                dir = dir.endsWith("/") ? dir : dir + "/";
                for (Map.Entry<String, byte[]> f : m.files.entrySet()) {
                    String rest = f.getKey().startsWith(dir) ? f.getKey().substring(dir.length()) : null;
                    if (rest != null && !rest.isEmpty() && !rest.contains("/")) b.str0(rest).s16(f.getValue().length >> 16).s16(f.getValue().length);
                }
                break;
            }
            case GFS_DEL: {
                String path = in.str0();
                boolean found = m.files.remove(path) != null || path.equals("/nvfs") && !m.nvfs.isEmpty();
                if (path.equals("/nvfs")) m.nvfs.keySet().retainAll(FACTORY);
                b.b(found ? OK : NOT_FOUND);
                break;
            }
            case GFS_SPACE:
                b.s16((m.fileSpace - used) >> 16).s16(m.fileSpace - used);
                break;
            default: { // GFS_WRITE: path, offset (4 bytes), chunk length (2), chunk; offset 0 starts the file
                String path = in.str0();
                int offset = (in.u16() << 16) | in.u16();
                byte[] chunk = in.take(in.u16()), old = offset == 0 ? new byte[0] : m.files.get(path);
                int others = used - (m.files.containsKey(path) ? m.files.get(path).length : 0);
                boolean ok = old != null && old.length == offset && others + offset + chunk.length <= m.fileSpace;
                if (ok) {
                    byte[] file = java.util.Arrays.copyOf(old, offset + chunk.length);
                    System.arraycopy(chunk, 0, file, offset, chunk.length);
                    m.files.put(path, file);
                }
                b.b(ok ? OK : ERROR);
            }
        }
        c.send(type, b.toArray());
    }

    // ---- whitelist: rows of index, phone id (6), 0, attributes (4), name (13, 0xFF padded), 0 ----

    private static void whitelistRows(Module m, ModuleConnection c, Xkl.Buf in) {
        int from = in.left() >= 2 ? in.u8() : 0, to = in.left() >= 1 ? in.u8() : 16;
        Xkl.Buf rows = new Xkl.Buf();
        for (Map.Entry<Integer, Module.Trusted> e : new java.util.TreeMap<>(m.whitelist).entrySet()) {
            if (e.getKey() < from || e.getKey() > to) continue;
            Module.Trusted t = e.getValue();
            rows.b(e.getKey()).bytes(t.id).b(0).bytes(new byte[]{(byte) (t.remote ? 1 : 0), 0, 0, 0})
                    .fixed(t.name, 13, 0xFF).b(0);
        }
        c.send(WHITELIST_ROWS, rows.toArray());
    }

    // ---- broadcast events: records of length, sequence (2), time (4), protocol, payload ----

    private static void broadcastEvents(Module m, ModuleConnection c, int since) {
        Xkl.Buf b = new Xkl.Buf();
        for (byte[] e : m.events) {
            int seq = ((e[0] & 0xFF) << 8) | (e[1] & 0xFF);
            if (seq >= since) b.b(e.length + 4).bytes(e, 0, 2).bytes(new byte[]{0, 0, 0, 0}).bytes(e, 2, e.length - 2);
        }
        int time = (int) (System.currentTimeMillis() / 1000);
        c.send(BCAST_READS, b.b(6).s16(m.sequence).s16(time >> 16).s16(time).toArray());
    }

    // ---- D2D: the vehicle data bus as the cabin module sees it ----

    private static void d2d(Module m, ModuleConnection c, int id) {
        c.send(D2D_FORWARD_AKN, SUCCESS);
        byte[] answer = d2dAnswer(m, id);
        if (answer != null) {
            c.send(D2D_RECEIVE, answer);
            return;
        }
        // a control message: it acts on the vehicle, then the module reports the new status
        m.controls.add(id);
        control(m, id);
        c.send(MP_RESPONSE, new byte[]{0, D2D, (byte) id});
        byte[] status = d2dAnswer(m, 0x7F);
        m.event(D2D, status);
        c.send(D2D_RECEIVE, status);
    }

    /** What a remote's button does to the vehicle. */
    private static void control(Module m, int id) {
        m.engineChanged = false;
        m.panicChanged = false;
        if (id == FN_LOCK) m.locked = m.armed = true;
        else if (id == FN_UNLOCK_DRIVER || id == FN_UNLOCK_ALL) m.locked = m.armed = false;
        else if (id == FN_TRUNK) m.trunkOpen = !m.trunkOpen;
        else if (id == FN_AUX1) m.aux1 = !m.aux1;
        else if (id == FN_AUX2) m.aux2 = !m.aux2;
        else if (id == FN_PANIC) {
            m.panic = !m.panic;
            m.panicChanged = true;
        }
        else if (id == FN_START || id == FN_START_STOP) {
            m.running = m.ignition = !m.running;
            m.engineChanged = true;
            m.rpm = m.running ? 720 : 0;
        }
    }

    /** The answer [response id, data] to a D2D request id, or null when it is not a request. */
    static byte[] d2dAnswer(Module m, int id) {
        Xkl.Buf b = new Xkl.Buf();
        switch (id) {
            case 0x01: return b.b(0xFE).b(0xFF).b(m.trunkOpen ? 0x04 : 0).toArray();            // input status
            case 0x02: case 0x0F: return b.b(id == 0x02 ? 0xF6 : 0xF0).b(m.cabinTempC + 40).toArray();
            case 0x03: return b.b(0x35).s16(m.troubleCodes == 0 ? 0 : 0x0301).toArray();        // DTC code
            case 0x04: return b.b(0x34).b(m.troubleCodes).toArray();
            case 0x05: return b.b(0xF5).b(m.engineTempC + 40).toArray();
            case 0x06: m.troubleCodes = 0; return b.b(0x36).b(OK).toArray();
            case 0x07: return b.b(0x37).b(m.fuelPercent).toArray();
            case 0x0A: return b.b(0x3A).b(m.odometerKm >> 16).s16(m.odometerKm).toArray();
            case 0x0B: return b.b(0x3B).b(m.batteryTenths * 16 / 10).toArray();               // volts x 16
            case 0x0C: return b.b(0xF3).s16(m.running || m.ignition ? m.rpm : 0).toArray();
            case 0x0D: return b.b(0xFA).b(m.speedKmh).toArray();
            case 0x0E: return b.b(0x3E).b(0).toArray();
            case 0x11: case 0x12: case 0x13: case 0x14: case 0x15: case 0x16: {                 // VIN in 2+3x5
                int part = id - 0x11, from = part == 0 ? 0 : 2 + 3 * (part - 1), n = part == 0 ? 2 : 3;
                String vin = String.format("%-17s", m.vin);
                return b.b(0x21 + part).bytes(vin.substring(from, from + n).getBytes(StandardCharsets.US_ASCII)).toArray();
            }
            case 0x49: return b.b(0x4A).b(6).b(0).toArray();
            case 0x56: case 0x80: return b.b(0x57).b(0xFF).b(0xFF).b(0xFF).toArray();
            case 0x59: return b.b(0x5A).s16(m.runtimeMinutes).toArray();
            case 0x7E:                                                                           // two-way status
                return b.b(0xD0).b(statusByte(m)).b(m.trunkOpen ? 0x02 : 0).b(0).b(0).toArray();
            case 0x7F:                                                                           // extended status
                return b.b(0x75).b(statusByte(m)).b(m.trunkOpen ? 0x02 : 0)
                        .b((m.engineChanged ? 0x04 : 0) | (m.panicChanged ? 0x08 : 0) | (m.troubleCodes > 0 ? 1 : 0)).toArray();
            default: return null;
        }
    }

    private static int statusByte(Module m) {
        return (m.locked ? 0x01 : 0) | (m.armed ? 0x02 : 0) | (m.ignition ? 0x04 : 0) | (m.running ? 0x40 : 0) | (m.panic ? 0x80 : 0);
    }

    // ---- module pass: the bus (peripheral scan) and sensor channels ----

    private static void modulePass(Module m, ModuleConnection c, Xkl.Buf in) {
        int address = in.u8(), protocol = in.u8(), extra = in.u8();
        if (protocol == BUS) {
            if (m.busSensorSerial != null) {
                byte[] uuid = new Xkl.Buf().fixed(m.busSensorSerial + "00001", 13, '0').b(0x20).b(0).b(0).toArray();
                c.send(MP_RESPONSE, new Xkl.Buf().b(m.busSensorAddress).b(BUS).b(m.busSensorAddress).bytes(uuid).toArray());
            }
            return;
        }
        if (protocol != SENSOR) return;
        int channel = in.u8(), request = in.u8();
        if (channel >= m.channelValues.length) return;
        Xkl.Buf b = new Xkl.Buf().b(address).b(SENSOR).b(extra).b(channel);
        switch (request) {
            case 0xE4: b.b(0xF4).b(m.factoryModes[channel]).bytes(m.channelNames[channel].getBytes(StandardCharsets.US_ASCII)); break;
            case 0xE0: b.b(0xF0).b(m.reportModes[channel]); break;
            case 0xE8: b.b(0xF8).b(m.channelValues[channel]); break;
            case 0xE1: m.reportModes[channel] = in.u8(); b.b(0xF1).b(m.reportModes[channel]).b(m.factoryModes[channel]); break;
            case 0xE9: m.channelValues[channel] = Math.max(0, Math.min(15, in.u8())); b.b(0xF8).b(m.channelValues[channel]); break;
            default: return;
        }
        c.send(MP_RESPONSE, b.toArray());
    }
}
