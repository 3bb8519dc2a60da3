/*
 * Stand-in of an IBM i system's host servers (sign-on server and remote command / program call
 * server) on 127.0.0.1, as jt400's AS400, User and UserList speak to them, fronted by jt400's own
 * proxy server (com.ibm.as400.access.LoopbackProxyServer: ProxyServer's controller on 127.0.0.1) so
 * the connector reaches it through its "proxyServer" setting on a port of its own. User profiles
 * come from the file named by -Dos400.data.
 */
package os400;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.LoopbackProxyServer;

/**
 * Data file (-Dos400.data): one user profile a line, tab-separated: the profile name, then
 * field=value pairs, e.g. {@code JDOE<TAB>password=secret<TAB>description=John Doe<TAB>groupProfileName=STAFF}.
 * Fields: password, status (*ENABLED / *DISABLED), description, userClassName, specialAuthority
 * (comma list of *ALLOBJ *SECADM *JOBCTL *SPLCTL *SAVSYS *SERVICE *AUDIT *IOSYSCFG), groupProfileName,
 * supplementalGroups (comma list), owner, homeDirectory, currentLibraryName, initialMenu,
 * initialProgram, limitCapabilities, userID, groupID (a profile with a groupID other than 0, or named
 * as a group by another profile, is a group profile), signedOnAttemptsNotValid, passwordLastChangedDate,
 * passwordExpireDate (dates as 2026-01-31 or 2026-01-31T08:30:00, the system's local time; once it
 * has passed, a sign-on with the right password gets the expired-password answer).
 */
public class OS400HostServers {

    public static final String PROP_DATA = "os400.data";
    public static final String PROP_PORT = "os400.port";

    static final Charset EBCDIC = Charset.forName("IBM037");
    static final int VRM = 0x00050100;
    static final String[] SPECIAL = {"*ALLOBJ", "*SECADM", "*JOBCTL", "*SPLCTL", "*SAVSYS", "*SERVICE", "*AUDIT", "*IOSYSCFG"};

    final Map<String, Map<String, String>> profiles = new LinkedHashMap<String, Map<String, String>>();
    final Map<Integer, List<String>> lists = new ConcurrentHashMap<Integer, List<String>>();
    final AtomicInteger nextHandle = new AtomicInteger(1);
    final SecureRandom random = new SecureRandom();
    ServerSocket signon, command;
    LoopbackProxyServer proxy;

    public OS400HostServers(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\t");
            Map<String, String> p = new LinkedHashMap<String, String>();
            for (int i = 1; i < f.length; i++) {
                int eq = f[i].indexOf('=');
                if (eq > 0)
                    p.put(f[i].substring(0, eq), f[i].substring(eq + 1));
            }
            profiles.put(f[0].trim().toUpperCase(), p);
        }
    }

    /**
     * Starts jt400's proxy server on proxyPort, the sign-on server on proxyPort + 1 and the remote
     * command server on proxyPort + 2 (all on 127.0.0.1).
     */
    public synchronized void start(int proxyPort) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        signon = new ServerSocket(proxyPort + 1, 50, lo);
        command = new ServerSocket(proxyPort + 2, 50, lo);
        accept(signon, true);
        accept(command, false);
        for (String host : new String[] {"127.0.0.1", "localhost"}) {
            AS400 sys = new AS400(host);
            sys.setServicePort(AS400.SIGNON, signon.getLocalPort());
            sys.setServicePort(AS400.COMMAND, command.getLocalPort());
        }
        proxy = new LoopbackProxyServer();
        proxy.start(proxyPort);
    }

    public synchronized void stop() throws IOException {
        if (proxy != null)
            proxy.stop();
        if (signon != null)
            signon.close();
        if (command != null)
            command.close();
    }

    public static void main(String[] args) throws Exception {
        OS400HostServers s = new OS400HostServers(System.getProperty(PROP_DATA));
        int port = Integer.getInteger(PROP_PORT, 3470);
        s.start(port);
        System.out.println("IBM i host servers stand-in: proxyServer 127.0.0.1:" + port + ", host 127.0.0.1");
    }

    void accept(final ServerSocket ss, final boolean isSignon) {
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    final Socket s = ss.accept();
                    Thread c = new Thread(() -> serve(s, isSignon));
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    // ---- datastreams: 20-byte header (length, attributes, server id, instance, correlation, template length, request id)

    static byte[] read(DataInputStream in) throws IOException {
        int len = in.readInt();
        byte[] d = new byte[len];
        ByteBuffer.wrap(d).putInt(len);
        in.readFully(d, 4, len - 4);
        return d;
    }

    static byte[] reply(byte[] req, int replyId, int size) {
        byte[] d = new byte[size];
        ByteBuffer b = ByteBuffer.wrap(d);
        b.putInt(0, size);
        System.arraycopy(req, 6, d, 6, 2); // server id
        System.arraycopy(req, 12, d, 12, 4); // correlation
        b.putShort(18, (short) replyId);
        return d;
    }

    static int u16(byte[] d, int o) {
        return ((d[o] & 0xff) << 8) | (d[o + 1] & 0xff);
    }

    static int i32(byte[] d, int o) {
        return ByteBuffer.wrap(d).getInt(o);
    }

    static byte[] ebcdic(String s, int len) {
        byte[] b = new byte[len];
        Arrays.fill(b, (byte) 0x40);
        byte[] e = s.getBytes(EBCDIC);
        System.arraycopy(e, 0, b, 0, Math.min(len, e.length));
        return b;
    }

    static String text(byte[] d, int o, int len) {
        return new String(d, o, len, EBCDIC).trim();
    }

    /** Finds a code point (LL, CP, data) from offset start; returns its offset or -1. */
    static int findCP(byte[] d, int start, int cp) {
        for (int o = start; o + 6 <= d.length; o += Math.max(6, i32(d, o)))
            if (u16(d, o + 4) == cp)
                return o;
        return -1;
    }

    void serve(Socket s, boolean isSignon) {
        byte[] clientSeed = null, serverSeed = new byte[8];
        random.nextBytes(serverSeed);
        serverSeed[0] &= 0x7f;
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                byte[] req = read(in);
                int id = u16(req, 18);
                byte[] rep;
                switch (id) {
                case 0x7001: { // exchange random seeds
                    clientSeed = Arrays.copyOfRange(req, 20, 28);
                    rep = reply(req, 0xF001, 32);
                    // The password level reported here is always 2, so clients must send SHA-1
                    // password substitutes, whereas a real IBM i system reports the level set by
                    // its QPWDLVL system value.
                    rep[5] = 2; // password level 2: SHA-1 substitutes
                    System.arraycopy(serverSeed, 0, rep, 24, 8);
                    break;
                }
                case 0x7002: { // start server job
                    rep = reply(req, 0xF002, 24);
                    ByteBuffer.wrap(rep).putInt(20, check(req, 22, clientSeed, serverSeed));
                    break;
                }
                case 0x7003: { // sign-on exchange attributes
                    int o = findCP(req, 20, 0x1103);
                    clientSeed = Arrays.copyOfRange(req, o + 6, o + 14);
                    rep = reply(req, 0xF003, 63);
                    ByteBuffer b = ByteBuffer.wrap(rep);
                    b.putInt(24, 10).putShort(28, (short) 0x1101).putInt(30, VRM);
                    b.putInt(34, 8).putShort(38, (short) 0x1102).putShort(40, (short) 2);
                    b.putInt(42, 14).putShort(46, (short) 0x1103);
                    System.arraycopy(serverSeed, 0, rep, 48, 8);
                    b.putInt(56, 7).putShort(60, (short) 0x1119);
                    rep[62] = 2;
                    break;
                }
                case 0x7004: { // retrieve sign-on information
                    int rc = check(req, 31, clientSeed, serverSeed);
                    rep = reply(req, 0xF004, rc == 0 ? 24 + 13 + 13 + 10 : 24);
                    ByteBuffer b = ByteBuffer.wrap(rep);
                    b.putInt(20, rc);
                    if (rc == 0) {
                        // Both sign-on dates sent back are the present moment; a real system
                        // returns the sign-on times it has recorded for the profile.
                        Calendar now = Calendar.getInstance();
                        date(b, 24, 0x1106, now);
                        date(b, 37, 0x1107, now);
                        b.putInt(50, 10).putShort(54, (short) 0x1114).putInt(56, 37);
                    }
                    break;
                }
                case 0x1001: { // remote command exchange attributes
                    rep = reply(req, 0x8001, 36);
                    ByteBuffer.wrap(rep).putInt(22, 37);
                    System.arraycopy(req, 24, rep, 26, 4); // NLV
                    break;
                }
                case 0x1002:
                    rep = runCommand(req);
                    break;
                case 0x1003:
                    rep = callProgram(req);
                    break;
                default:
                    return; // end job or unknown request: close the connection
                }
                out.write(rep);
                out.flush();
            }
        } catch (IOException e) {
            // client went away
        }
    }

    static void date(ByteBuffer b, int o, int cp, Calendar c) {
        b.putInt(o, 13).putShort(o + 4, (short) cp).putShort(o + 6, (short) c.get(Calendar.YEAR));
        b.put(o + 8, (byte) (c.get(Calendar.MONTH) + 1)).put(o + 9, (byte) c.get(Calendar.DAY_OF_MONTH));
        b.put(o + 10, (byte) c.get(Calendar.HOUR_OF_DAY)).put(o + 11, (byte) c.get(Calendar.MINUTE));
        b.put(o + 12, (byte) c.get(Calendar.SECOND));
    }

    /**
     * Checks the password substitute at offset (LL, CP 0x1105, bytes) followed by the user id (CP
     * 0x1104) against the profile's password, computing the SHA-1 substitute of password level 2.
     * Returns the host servers' return code.
     */
    int check(byte[] req, int offset, byte[] clientSeed, byte[] serverSeed) {
        int ll = i32(req, offset);
        byte[] sent = Arrays.copyOfRange(req, offset + 6, offset + ll);
        int u = findCP(req, offset, 0x1104);
        if (u < 0 || clientSeed == null)
            return 0x0001000A;
        String userPadded = new String(req, u + 6, 10, EBCDIC);
        Map<String, String> p;
        synchronized (profiles) {
            p = profiles.get(userPadded.trim().toUpperCase());
        }
        if (p == null)
            return 0x00020001;
        if ("*DISABLED".equalsIgnoreCase(p.get("status")))
            return 0x00020002;
        String pw = p.get("password");
        if (pw == null)
            return 0x00030010;
        try {
            byte[] userBytes = userPadded.getBytes(StandardCharsets.UTF_16BE);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(userBytes);
            md.update(pw.replaceAll(" +$", "").getBytes(StandardCharsets.UTF_16BE));
            byte[] token = md.digest();
            md.update(token);
            md.update(serverSeed);
            md.update(clientSeed);
            md.update(userBytes);
            md.update(new byte[] {0, 0, 0, 0, 0, 0, 0, 1});
            if (!Arrays.equals(md.digest(), sent))
                return 0x0003000B;
            return daysUntilExpire(p.get("passwordExpireDate")) == 0 ? 0x0003000D : 0; // correct but expired
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- remote command: CHKOBJ of a user profile, as User.exists() runs it

    byte[] runCommand(byte[] req) {
        String cmd = new String(req, 27, i32(req, 21) - 6, EBCDIC).trim();
        // Only CHKOBJ of a user profile is understood. Every other command is answered with
        // CPD0030, as if the command did not exist, where a real system would run it.
        Matcher m = Pattern.compile("CHKOBJ\\s+OBJ\\((?:QSYS/)?([^)]+)\\)\\s+OBJTYPE\\(\\*USRPRF\\)", Pattern.CASE_INSENSITIVE).matcher(cmd);
        if (m.find()) {
            if (profile(m.group(1)) != null)
                return reply(req, 0x8002, 24);
            return failure(req, 0x8002, 0x0400, "CPF9801", "Object " + m.group(1).trim().toUpperCase() + " in library QSYS not found.");
        }
        return failure(req, 0x8002, 0x0400, "CPD0030", "Command " + cmd + " not found.");
    }

    /** A reply with return code rc and one message (LL, CP 0x1106, message fields). */
    static byte[] failure(byte[] req, int replyId, int rc, String msgId, String msgText) {
        byte[] type = ebcdic("15", 2), id = ebcdic(msgId, 7), file = ebcdic("QCPFMSG", 10), lib = ebcdic("QSYS", 10),
                txt = msgText.getBytes(EBCDIC);
        int len = 6 + 4 + 4 + 2 + 4 + 2 + 4 + 7 + 4 + 10 + 4 + 10 + 4 + txt.length + 4 + 4;
        byte[] d = reply(req, replyId, 24 + len);
        ByteBuffer b = ByteBuffer.wrap(d);
        b.putShort(20, (short) rc).putShort(22, (short) 1);
        b.position(24);
        b.putInt(len).putShort((short) 0x1106).putInt(37).putInt(37).putShort((short) 40);
        b.putInt(2).put(type).putInt(7).put(id).putInt(10).put(file).putInt(10).put(lib);
        b.putInt(txt.length).put(txt).putInt(0).putInt(0);
        return d;
    }

    Map<String, String> profile(String name) {
        synchronized (profiles) {
            return profiles.get(name.trim().toUpperCase());
        }
    }

    // ---- program call: QSYRUSRI, QGYOLAUS, QGYGTLE, QGYCLST

    byte[] callProgram(byte[] req) {
        String pgm = text(req, 20, 10);
        int count = u16(req, 41);
        List<byte[]> in = new ArrayList<byte[]>();
        int[] max = new int[count], usage = new int[count];
        for (int i = 0, o = 43; i < count; i++) {
            int ll = i32(req, o);
            max[i] = i32(req, o + 6);
            usage[i] = u16(req, o + 10);
            byte[] v = new byte[Math.max(max[i], ll - 12)];
            System.arraycopy(req, o + 12, v, 0, ll - 12);
            in.add(v);
            o += ll;
        }
        byte[][] out = new byte[count][];
        if ("QSYRUSRI".equals(pgm)) {
            Map<String, String> p = profile(text(in.get(3), 0, 10));
            if (p == null)
                return failure(req, 0x8003, 0x0501, "CPF2204", "User profile " + text(in.get(3), 0, 10) + " not found.");
            out[0] = userInfo(text(in.get(3), 0, 10).toUpperCase(), p, i32(in.get(1), 0));
        } else if ("QGYOLAUS".equals(pgm)) {
            List<String> names = select(text(in.get(5), 0, 10), text(in.get(6), 0, 10), count > 8 ? text(in.get(8), 0, 10) : "*ALL");
            int handle = nextHandle.getAndIncrement();
            lists.put(handle, names);
            out[2] = listInfo(names.size(), 0, handle);
        } else if ("QGYGTLE".equals(pgm)) {
            int handle = i32(in.get(2), 0);
            List<String> names = lists.get(handle);
            if (names == null)
                return failure(req, 0x8003, 0x0501, "GUI0006", "Request handle not valid.");
            int number = i32(in.get(4), 0), start = Math.max(1, i32(in.get(5), 0));
            int n = Math.max(0, Math.min(number, names.size() - start + 1));
            byte[] recv = new byte[max[0]];
            for (int i = 0; i < n && (i + 1) * 62 <= recv.length; i++) {
                String name = names.get(start - 1 + i);
                ByteBuffer.wrap(recv, i * 62, 62).put(ebcdic(name, 10)).put(ebcdic(isGroup(name) ? "1" : "0", 1))
                        .put(ebcdic(hasMembers(name) ? "1" : "0", 1)).put(ebcdic(value(profile(name), "description", ""), 50));
            }
            out[0] = recv;
            out[3] = listInfo(names.size(), n, handle);
        } else if ("QGYCLST".equals(pgm)) {
            lists.remove(i32(in.get(0), 0));
        } else {
            // Only QSYRUSRI, QGYOLAUS, QGYGTLE and QGYCLST are served. Any other program name gets
            // CPF9811, even one a real system has.
            return failure(req, 0x8003, 0x0500, "CPF9811", "Program " + pgm + " not found.");
        }
        // Reply: each output or input-output parameter the caller expects data for.
        int size = 24;
        for (int i = 0; i < count; i++)
            if (usage[i] % 10 != 1 && max[i] > 0)
                size += 12 + max[i];
        byte[] d = reply(req, 0x8003, size);
        ByteBuffer b = ByteBuffer.wrap(d);
        b.position(24);
        for (int i = 0; i < count; i++) {
            if (usage[i] % 10 == 1 || max[i] <= 0)
                continue;
            byte[] v = out[i] != null ? out[i] : in.get(i);
            b.putInt(12 + max[i]).putShort((short) 0x1103).putInt(max[i]).putShort((short) (usage[i] % 10));
            b.put(Arrays.copyOf(v, max[i]));
        }
        return d;
    }

    static byte[] listInfo(int total, int returned, int handle) {
        byte[] d = new byte[80];
        ByteBuffer.wrap(d).putInt(0, total).putInt(4, returned).putInt(8, handle).putInt(12, 62).putInt(32, 80).putInt(36, 1);
        Arrays.fill(d, 17, 30, (byte) 0x40);
        d[16] = ebcdic("C", 1)[0];
        d[30] = ebcdic("2", 1)[0];
        return d;
    }

    static String value(Map<String, String> p, String key, String dflt) {
        String v = p == null ? null : p.get(key);
        return v == null ? dflt : v;
    }

    static List<String> list(Map<String, String> p, String key) {
        List<String> l = new ArrayList<String>();
        for (String s : value(p, key, "").split(","))
            if (!s.trim().isEmpty())
                l.add(s.trim().toUpperCase());
        return l;
    }

    List<String> groupsOf(String name) {
        Map<String, String> p = profile(name);
        List<String> g = list(p, "supplementalGroups");
        String main = value(p, "groupProfileName", "*NONE").toUpperCase();
        if (!main.equals("*NONE"))
            g.add(0, main);
        return g;
    }

    boolean hasMembers(String group) {
        synchronized (profiles) {
            for (String n : profiles.keySet())
                if (groupsOf(n).contains(group))
                    return true;
        }
        return false;
    }

    boolean isGroup(String name) {
        return !"0".equals(value(profile(name), "groupID", "0")) || hasMembers(name);
    }

    /** The profiles QGYOLAUS selects: *ALL, *USER, *GROUP or *MEMBER, a group filter, a (generic*) name. */
    List<String> select(String selection, String group, String name) {
        List<String> l = new ArrayList<String>();
        List<String> all;
        synchronized (profiles) {
            all = new ArrayList<String>(profiles.keySet());
        }
        for (String n : all) {
            if (!name.equals("*ALL") && !(name.endsWith("*") ? n.startsWith(name.substring(0, name.length() - 1)) : n.equals(name)))
                continue;
            boolean g = isGroup(n);
            if (selection.equals("*USER") && g || selection.equals("*GROUP") && !g)
                continue;
            List<String> groups = groupsOf(n);
            if (selection.equals("*MEMBER") || !group.equals("*NONE") && !group.equals("*NOGROUP")) {
                if (!groups.contains(group))
                    continue;
            } else if (group.equals("*NOGROUP") && !groups.isEmpty())
                continue;
            l.add(n);
        }
        return l;
    }

    /** The USRI0300 format of QSYRUSRI for a profile. */
    byte[] userInfo(String name, Map<String, String> p, int length) {
        byte[] f = new byte[1000];
        Arrays.fill(f, 8, 700, (byte) 0x40);
        ByteBuffer b = ByteBuffer.wrap(f);
        b.putInt(0, 1000).putInt(4, 1000);
        put(f, 8, name, 10);
        b.putInt(32, Integer.parseInt(value(p, "signedOnAttemptsNotValid", "0")));
        put(f, 36, value(p, "status", "*ENABLED"), 10);
        dts(b, 46, p.get("passwordLastChangedDate"));
        b.putInt(56, Integer.parseInt(value(p, "passwordExpirationInterval", "0")));
        dts(b, 60, p.get("passwordExpireDate"));
        b.putInt(68, daysUntilExpire(p.get("passwordExpireDate")));
        put(f, 73, value(p, "userClassName", "*USER"), 10);
        List<String> special = list(p, "specialAuthority");
        for (int i = 0; i < SPECIAL.length; i++)
            f[83 + i] = ebcdic(special.contains(SPECIAL[i]) ? "Y" : "N", 1)[0];
        List<String> groups = groupsOf(name);
        put(f, 98, groups.isEmpty() ? "*NONE" : groups.get(0), 10);
        put(f, 108, value(p, "owner", "*USRPRF"), 10);
        // Fields the data file cannot set are given fixed values here, such as *NONE, *SYSVAL,
        // *LIBL or QDFTJOBD. A real system reads every one of them from the stored user profile.
        put(f, 118, "*NONE", 10);
        put(f, 128, "*SYSVAL", 10);
        put(f, 138, value(p, "currentLibraryName", "*CRTDFT"), 10);
        put(f, 148, value(p, "initialMenu", "MAIN"), 10);
        put(f, 158, "*LIBL", 10);
        put(f, 168, value(p, "initialProgram", "*NONE"), 10);
        put(f, 188, value(p, "limitCapabilities", "*NO"), 10);
        put(f, 198, value(p, "description", ""), 50);
        put(f, 248, "*SYSVAL", 10);
        put(f, 258, "*SYSVAL", 10);
        put(f, 268, "*SYSVAL", 10);
        Arrays.fill(f, 278, 289, (byte) 0);
        b.putInt(280, -1);
        f[288] = ebcdic("3", 1)[0];
        put(f, 289, "QDFTJOBD", 10);
        put(f, 299, "QGPL", 10);
        put(f, 324, name, 10);
        put(f, 334, "QUSRSYS", 10);
        put(f, 344, "*NOTIFY", 10);
        Arrays.fill(f, 354, 360, (byte) 0);
        put(f, 360, "*WRKSTN", 10);
        put(f, 380, "*WRKSTN", 10);
        put(f, 390, "*SYSVAL", 10);
        put(f, 400, "*SYSVAL", 10);
        put(f, 420, "*SYSVAL", 10);
        put(f, 430, "*SYSVAL", 10);
        Arrays.fill(f, 440, 444, (byte) 0);
        b.putInt(440, -2);
        put(f, 480, "*SYSVAL", 10);
        put(f, 500, "*NONE", 10);
        Arrays.fill(f, 510, 543, ebcdic("N", 1)[0]);
        put(f, 574, "*PRIVATE", 10);
        Arrays.fill(f, 584, 608, (byte) 0);
        List<String> supplemental = groups.size() > 1 ? groups.subList(1, groups.size()) : new ArrayList<String>();
        b.putInt(584, 840).putInt(588, Math.min(15, supplemental.size()));
        for (int i = 0; i < supplemental.size() && i < 15; i++)
            put(f, 840 + i * 10, supplemental.get(i), 10);
        b.putInt(592, Integer.parseInt(value(p, "userID", "0")));
        b.putInt(596, Integer.parseInt(value(p, "groupID", "0")));
        String home = value(p, "homeDirectory", "/home/" + name);
        byte[] h = Arrays.copyOf(home.getBytes(EBCDIC), Math.min(100, home.length()));
        b.putInt(600, 700);
        b.putInt(700, 37).putInt(716, h.length);
        System.arraycopy(h, 0, f, 732, h.length);
        Arrays.fill(f, 608, 616, ebcdic("N", 1)[0]);
        Arrays.fill(f, 616, 632, (byte) 0);
        b.putInt(624, 664).putInt(628, 10);
        put(f, 664, "*SYSVAL", 10);
        f[632] = ebcdic(hasMembers(name) ? "1" : "0", 1)[0];
        f[633] = ebcdic("0", 1)[0];
        put(f, 634, "*SYSVAL", 10);
        Arrays.fill(f, 644, 660, (byte) 0);
        f[660] = ebcdic("Y", 1)[0];
        // A receiver smaller than the format gets its start; bytes available tell the caller the size.
        byte[] d = Arrays.copyOf(f, Math.max(8, Math.min(length, f.length)));
        ByteBuffer.wrap(d).putInt(0, d.length);
        return d;
    }

    /**
     * A date of the data file in *DTS format (microseconds since 2000-01-01 in bits 0-51 above
     * 0x8000000000000000); without one the field stays blank, which jt400 reads as no date.
     */
    static void dts(ByteBuffer b, int o, String date) {
        if (date != null)
            b.putLong(o, Long.MIN_VALUE + (ChronoUnit.MICROS.between(LocalDateTime.of(2000, 1, 1, 0, 0),
                    LocalDateTime.parse(date.length() == 10 ? date + "T00:00" : date)) << 12));
    }

    /** Days until the password expires: 0 when expired, 1-7 within a week, else -1. */
    static int daysUntilExpire(String date) {
        if (date == null)
            return -1;
        LocalDateTime at = LocalDateTime.parse(date.length() == 10 ? date + "T00:00" : date);
        if (!LocalDateTime.now().isBefore(at))
            return 0;
        long days = Math.max(1, ChronoUnit.DAYS.between(LocalDate.now(), at.toLocalDate()));
        return days > 7 ? -1 : (int) days;
    }

    static void put(byte[] f, int o, String s, int len) {
        System.arraycopy(ebcdic(s, len), 0, f, o, len);
    }
}
