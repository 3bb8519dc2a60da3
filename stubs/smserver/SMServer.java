/*
 * Stand-in for the SM server (the Service Manager that the SM connector talks to): it speaks the
 * connector's socket protocol on 127.0.0.1 (requests on port+1, replies on port), encrypted or
 * not as each message's header says, and holds the managed system's users, groups,
 * connections and target permissions read from the file named by -Dsm.data.
 *
 * Data file, one entry a line, fields separated by "|" (lines starting with # are skipped):
 *   system|NAME|TYPE                 the managed system (MscsName, MscsType)
 *   admin|NAME|PASSWORD              an administrator
 *   keyFile|PATH                     the DES key file of encrypted messages
 *   user|ID|KEY=VALUE|...            a user; a value with "," is a list
 *   group|ID|KEY=VALUE|...           a group (GROUP_OE_PR, GROUP_PR, ...)
 *   connection|USER|GROUP            a user's connection to a group
 *   permission|TARGET|RIGHTS         a target permission
 */
package smserver;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.connector.sm.ENC_KEYS_rec_typ;
import branobex.connector.sm.ENC_SYNC_DTLS_rec_typ;
import branobex.connector.sm.EncConstants;
import branobex.connector.sm.SMEncrypt;

/**
 * Serves the connector from memory only: the data file is parsed once into maps and lists, and
 * every add, update, connect or delete changes them for this run alone. The accepting thread pairs
 * each request-port connection with the next reply-port connection and hands the pair to a daemon
 * session thread. That thread echoes the client's first read back, then reads frames made of a
 * ten-byte length prefix and a body, and answers each through send. Handlers that touch users,
 * groups, connections or permissions hold the server's lock, and writes to one session's stream
 * lock that session, so several sessions can share the data. A request type it does not know gets
 * an ER message instead of a result.
 */
public class SMServer {

    private static final char LIST = 0x01;

    private final ServerSocket replySocket;
    private final ServerSocket requestSocket;
    private volatile boolean running = true;

    String systemName;
    String systemType;
    String keyFile;
    final Map<String, String> admins = new LinkedHashMap<String, String>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
    final List<String[]> connections = new ArrayList<String[]>();
    final List<String[]> permissions = new ArrayList<String[]>();

    /**
     * Starts the server with the data of -Dsm.data; port 0 takes a free pair of ports.
     */
    public static SMServer start(int port) throws IOException {
        String file = System.getProperty("sm.data");
        if (file == null) {
            throw new IOException("No data file: set -Dsm.data");
        }
        return new SMServer(port, Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        SMServer s = start(Integer.getInteger("sm.port", 7000));
        System.out.println("SM server on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join(); // the accepting thread is a daemon: serve until stopped
    }

    private SMServer(int port, List<String> lines) throws IOException {
        load(lines);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        ServerSocket reply = null;
        ServerSocket request = null;
        for (int i = 0; i < 50 && request == null; i++) {
            reply = new ServerSocket(port, 50, lo);
            try {
                request = new ServerSocket(reply.getLocalPort() + 1, 50, lo);
            } catch (IOException e) {
                reply.close();
                if (port != 0) {
                    throw e;
                }
            }
        }
        if (request == null) {
            throw new IOException("No free pair of ports");
        }
        replySocket = reply;
        requestSocket = request;
        Thread t = new Thread(this::accept, "SMServer");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return replySocket.getLocalPort();
    }

    /**
     * The target permissions held, as target and rights.
     */
    public synchronized List<String[]> getPermissions() {
        return new ArrayList<String[]>(permissions);
    }

    public void stop() throws IOException {
        running = false;
        requestSocket.close();
        replySocket.close();
    }

    private void load(List<String> lines) {
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
            case "system":
                systemName = f[1];
                systemType = f[2];
                break;
            case "admin":
                admins.put(f[1], f[2]);
                break;
            case "keyFile":
                keyFile = f[1];
                break;
            case "user":
            case "group":
                Map<String, Object> rec = new LinkedHashMap<String, Object>();
                rec.put(f[0].equals("user") ? "USER_ID" : "GROUP_ID", f[1]);
                for (int i = 2; i < f.length; i++) {
                    int eq = f[i].indexOf('=');
                    String v = f[i].substring(eq + 1);
                    rec.put(f[i].substring(0, eq), v.contains(",") ? new ArrayList<String>(Arrays.asList(v.split(","))) : v);
                }
                (f[0].equals("user") ? users : groups).put(f[1], rec);
                break;
            case "connection":
                connections.add(new String[] {f[1], f[2]});
                break;
            case "permission":
                permissions.add(new String[] {f[1], f[2]});
                break;
            default:
                throw new IllegalArgumentException("Unknown entry: " + line);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Connections
    // ---------------------------------------------------------------------------------------

    private void accept() {
        while (running) {
            try {
                Socket in = requestSocket.accept();
                Socket out = replySocket.accept();
                Thread t = new Thread(() -> session(in, out), "SMServer session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The state of one client connection pair. */
    private class Session {
        InputStream in;
        OutputStream out;
        String admin;
        int downloadStep;
    }

    private void session(Socket inSock, Socket outSock) {
        Session s = new Session();
        try {
            s.in = inSock.getInputStream();
            s.out = outSock.getOutputStream();
            // The client checks the pair by sending "Thread:<id>" and reading it back.
            byte[] b = new byte[64];
            int n = s.in.read(b);
            if (n <= 0) {
                return;
            }
            s.out.write(b, 0, n);
            s.out.flush();
            while (true) {
                String frame = new String(readFully(s.in, 10), StandardCharsets.ISO_8859_1);
                byte[] body = readFully(s.in, Integer.parseInt(frame.substring(2), 16));
                handle(s, body);
            }
        } catch (EOFException e) {
            // client closed
        } catch (Exception e) {
            System.err.println("SMServer: " + e);
        } finally {
            try {
                inSock.close();
                outSock.close();
            } catch (IOException e) {
                // closing
            }
        }
    }

    private static byte[] readFully(InputStream in, int len) throws IOException {
        byte[] b = new byte[len];
        int off = 0;
        while (off < len) {
            int n = in.read(b, off, len - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
        return b;
    }

    private EncConstants.ENC_ENCR_ALGRTM algorithm(char enc) {
        return enc == 'T' ? EncConstants.ENC_ENCR_ALGRTM.ENC_TDES : EncConstants.ENC_ENCR_ALGRTM.ENC_DES;
    }

    private ENC_SYNC_DTLS_rec_typ key(String siid) throws IOException {
        SMEncrypt enc = new SMEncrypt(keyFile);
        ENC_KEYS_rec_typ keys = enc.getDesKeyListFromMap(keyFile);
        return enc.getKeyFromMap(siid, keys, "ISO-8859-1");
    }

    private void handle(Session s, byte[] body) throws IOException {
        String header = new String(body, 0, 33, StandardCharsets.ISO_8859_1);
        char enc = header.charAt(30);
        String siid = header.substring(1, 10);
        String type = header.substring(31, 33);
        byte[] payload = Arrays.copyOfRange(body, 33, body.length);
        if (enc != '-' && payload.length > 0) {
            payload = new SMEncrypt(keyFile).DecryptString(payload, key(siid), algorithm(enc));
        }
        String p = new String(payload, StandardCharsets.ISO_8859_1);
        int[] pos = {15};
        switch (type) {
        case "RS":
            pos[0] = 3 + 4 + 8;
            String name = next(p, pos, 3);
            String mtype = next(p, pos, 3);
            String admin = next(p, pos, 3);
            if (!name.equals(systemName)) {
                error(s, header, "CTS1329E Managed system " + name + " is not defined");
            } else if (!mtype.equalsIgnoreCase(systemType)) {
                error(s, header, "CTS1374E Managed system type " + mtype + " is invalid");
            } else if (!admins.containsKey(admin)) {
                error(s, header, "CTS1091E Administrator " + admin + " is not defined");
            } else {
                s.admin = admin;
                s.downloadStep = 0;
                send(s, header, 'T', "CC", "");
            }
            break;
        case "AR":
        case "PF":
            send(s, header, 'T', type, "");
            break;
        case "AW":
            send(s, header, 'T', "CC", "");
            break;
        case "PS":
            if (s.downloadStep++ == 0) {
                send(s, header, 'T', "CC", "");
            } else {
                download(s, header);
            }
            break;
        case "FF":
            new SMEncrypt().removeKeyFromMap(siid);
            break;
        case "IC":
            next(p, pos, 3);
            String user = next(p, pos, 3);
            StringBuilder recs = new StringBuilder();
            int count = 0;
            synchronized (this) {
                for (String[] c : connections) {
                    if (c[0].equals(user)) {
                        recs.append("000000000000000000").append("000").append("000").append('1');
                        recs.append(field(c[1])).append(field(c[0])).append("000").append('0').append("000").append('0');
                        recs.append("000").append("000");
                        count++;
                    }
                }
            }
            send(s, header, 'T', "IC", hex(count, 3) + recs);
            break;
        default:
            String reply;
            synchronized (this) {
                reply = request(s, type, p, pos);
            }
            if (reply.startsWith("CTS")) {
                error(s, header, reply);
            } else {
                send(s, header, 'T', type, reply);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Requests
    // ---------------------------------------------------------------------------------------

    private String request(Session s, String type, String p, int[] pos) {
        switch (type) {
        case "PA": {
            String admin = next(p, pos, 3);
            next(p, pos, 3);
            next(p, pos, 3);
            String pwd = next(p, pos, 3);
            if (!admin.equals(s.admin) || pwd == null || !pwd.equals(admins.get(admin))) {
                return "CTS1091E Administrator " + admin + " or its password is invalid";
            }
            return result("0", "Administrator " + admin + " verified successfully", false, null);
        }
        case "GU": {
            Map<String, Object> u = users.get(next(p, pos, 3));
            return result("0", u == null ? "User does not exist" : "User read successfully", u != null, u);
        }
        case "AA": {
            String id = next(p, pos, 3);
            if (users.containsKey(id)) {
                return result("4", "User " + id + " already exists", true, users.get(id));
            }
            Map<String, Object> u = new LinkedHashMap<String, Object>();
            u.put("USER_ID", id);
            u.put("USER_OE_PR", next(p, pos, 3));
            String defGroup = next(p, pos, 3);
            u.put("UG_DEF", defGroup);
            u.put("password", next(p, pos, 3));
            u.put("User_STA", "0");
            u.putAll(keywords(p, pos));
            users.put(id, u);
            if (defGroup.length() > 0 && groups.containsKey(defGroup)) {
                connections.add(new String[] {id, defGroup});
            }
            return result("0", "User " + id + " added successfully", true, u);
        }
        case "UT": {
            String id = next(p, pos, 3);
            String pwd = next(p, pos, 3);
            boolean hotPath = p.charAt(pos[0]++) == '1';
            Map<String, Object> changes = keywords(p, pos);
            Map<String, Object> u = users.get(id);
            if (u == null) {
                return result("4", "User " + id + " does not exist", false, null);
            }
            if ("Y".equals(changes.remove("VERIFY_PWD"))) {
                return pwd.equals(u.get("password")) ? result("0", "Password of " + id + " verified successfull", true, null)
                        : result("4", "Password of " + id + " is invalid", true, null);
            }
            if (pwd.length() > 0) {
                u.put("password", pwd);
            }
            u.putAll(changes);
            return result("0", "User " + id + " updated successfully", true, hotPath ? u : null);
        }
        case "DU": {
            String id = next(p, pos, 3);
            if (users.remove(id) == null) {
                return result("4", "User " + id + " does not exist", false, null);
            }
            connections.removeIf(c -> c[0].equals(id));
            return result("0", "User " + id + " deleted successfully", false, null);
        }
        case "GG": {
            Map<String, Object> g = groups.get(next(p, pos, 3));
            return result("0", g == null ? "Group does not exist" : "Group read successfully", g != null, g);
        }
        case "AB": {
            String id = next(p, pos, 3);
            if (groups.containsKey(id)) {
                return result("4", "Group " + id + " already exists", true, groups.get(id));
            }
            Map<String, Object> g = new LinkedHashMap<String, Object>();
            g.put("GROUP_ID", id);
            g.put("GROUP_OE_PR", next(p, pos, 3));
            g.put("GROUP_PR", next(p, pos, 3));
            g.putAll(keywords(p, pos));
            groups.put(id, g);
            return result("0", "Group " + id + " added successfully", true, g);
        }
        case "UB": {
            String id = next(p, pos, 3);
            String parent = next(p, pos, 3);
            Map<String, Object> g = groups.get(id);
            if (g == null) {
                return result("4", "Group " + id + " does not exist", false, null);
            }
            if (parent.length() > 0) {
                g.put("GROUP_PR", parent);
            }
            g.putAll(keywords(p, pos));
            return result("0", "Group " + id + " updated successfully", true, g);
        }
        case "DB": {
            String id = next(p, pos, 3);
            if (groups.remove(id) == null) {
                return result("4", "Group " + id + " does not exist", false, null);
            }
            connections.removeIf(c -> c[1].equals(id));
            return result("0", "Group " + id + " deleted successfully", false, null);
        }
        case "CA":
        case "CD": {
            String group = next(p, pos, 3);
            String user = next(p, pos, 3);
            if (!users.containsKey(user) || !groups.containsKey(group)) {
                return result("4", "User " + user + " or group " + group + " does not exist", false, null);
            }
            boolean connected = connections.removeIf(c -> c[0].equals(user) && c[1].equals(group));
            if (type.equals("CA")) {
                connections.add(new String[] {user, group});
                return result("0", "User " + user + " connected to group " + group + " successfully", true, null);
            }
            return connected ? result("0", "User " + user + " disconnected from group " + group + " successfully", true, null)
                    : result("4", "User " + user + " is not connected to group " + group, true, null);
        }
        case "TD": {
            String target = next(p, pos, 3);
            String rights = next(p, pos, 3);
            boolean removed = permissions.removeIf(t -> t[0].equals(target) && (rights.isEmpty() || t[1].equals(rights)));
            return removed ? result("0", "Permission " + target + " deleted successfully", true, null)
                    : result("4", "Permission " + target + " does not exist", false, null);
        }
        default:
            return "CTS9999E Unsupported request " + type;
        }
    }

    /**
     * The return codes and messages of pre script, action and post script, the exist flag and the
     * object's record ("U" user, "G" group).
     */
    private String result(String rc, String msg, boolean exists, Map<String, Object> rec) {
        StringBuilder sb = new StringBuilder();
        sb.append('0').append(field("")).append(rc).append(field(msg)).append('0').append(field(""));
        sb.append(exists ? '1' : '0');
        if (rec != null) {
            sb.append(rec.containsKey("USER_ID") ? 'U' : 'G').append(record(rec));
        }
        return sb.toString();
    }

    private static final String[] USER_FIELDS = {"USER_ID", "USER_OE_PR", "UG_DEF", "password", "PWD_LIFE", "User_STA", "USER_ADMIN", "DEF_UG_ACT"};
    private static final String[] GROUP_FIELDS = {"GROUP_ID", "GROUP_OE_PR", "GROUP_PR"};

    /**
     * A user or group as the download sends it: the fixed fields, then the other keywords.
     */
    private String record(Map<String, Object> rec) {
        List<String> fixed = Arrays.asList(rec.containsKey("USER_ID") ? USER_FIELDS : GROUP_FIELDS);
        StringBuilder sb = new StringBuilder();
        for (String f : fixed) {
            sb.append(field(f.equals("password") ? "" : value(rec.get(f))));
        }
        StringBuilder kws = new StringBuilder();
        int n = 0;
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            if (!fixed.contains(e.getKey())) {
                String v = value(e.getValue());
                kws.append(e.getValue() instanceof List ? "1B" : "1A").append(hex(e.getKey().length(), 2)).append(e.getKey());
                kws.append(hex(v.length(), 4)).append(v);
                n++;
            }
        }
        return sb.append(hex(n, 3)).append(kws).toString();
    }

    private static String value(Object v) {
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object o : (List<?>) v) {
                if (sb.length() > 0) {
                    sb.append(LIST);
                }
                sb.append(o);
            }
            return sb.toString();
        }
        return v == null ? "" : v.toString();
    }

    private static Map<String, Object> keywords(String p, int[] pos) {
        Map<String, Object> kws = new LinkedHashMap<String, Object>();
        int n = Integer.parseInt(p.substring(pos[0], pos[0] + 3), 16);
        pos[0] += 3;
        for (int i = 0; i < n; i++) {
            boolean list = p.startsWith("1B", pos[0]);
            pos[0] += 2;
            String k = next(p, pos, 2);
            String v = next(p, pos, 4);
            kws.put(k, list ? new ArrayList<String>(Arrays.asList(v.isEmpty() ? new String[0] : v.split(String.valueOf(LIST)))) : v);
        }
        return kws;
    }

    // ---------------------------------------------------------------------------------------
    // Download
    // ---------------------------------------------------------------------------------------

    /**
     * Sends every user (AA), connection (AC) and group (AB) in one slice that ends with the end
     * of the download (PF).
     */
    private void download(Session s, String header) throws IOException {
        List<String[]> packets = new ArrayList<String[]>();
        synchronized (this) {
            StringBuilder aa = new StringBuilder();
            for (Map<String, Object> u : users.values()) {
                aa.append(entity(record(u)));
            }
            StringBuilder ac = new StringBuilder();
            List<String[]> byUser = new ArrayList<String[]>(connections);
            byUser.sort((a, b) -> a[0].compareTo(b[0]));
            for (String[] c : byUser) {
                ac.append(entity(field(c[1]) + field(c[0])));
            }
            StringBuilder ab = new StringBuilder();
            for (Map<String, Object> g : groups.values()) {
                ab.append(entity(record(g)));
            }
            packets.add(new String[] {"AA", aa.toString(), String.valueOf(users.size())});
            packets.add(new String[] {"AC", ac.toString(), String.valueOf(byUser.size())});
            packets.add(new String[] {"AB", ab.toString(), String.valueOf(groups.size())});
        }
        for (String[] pk : packets) {
            send(s, header, ' ', pk[0], hex(Integer.parseInt(pk[2]), 3) + pk[1]);
        }
        send(s, header, 'T', "PF", "");
    }

    private static String entity(String body) {
        return hex(body.length() + 25, 4) + "000000000000000000000" + body;
    }

    // ---------------------------------------------------------------------------------------
    // Messages
    // ---------------------------------------------------------------------------------------

    private void error(Session s, String header, String text) throws IOException {
        send(s, header, 'T', "ER", "000000000000" + text);
    }

    private void send(Session s, String reqHeader, char marker, String type, String payload) throws IOException {
        char enc = reqHeader.charAt(30);
        String header = reqHeader.substring(0, 29) + marker + enc + type;
        byte[] data = payload.getBytes(StandardCharsets.ISO_8859_1);
        if (enc != '-' && data.length > 0) {
            data = new SMEncrypt(keyFile).EncryptString(data, key(reqHeader.substring(1, 10)), algorithm(enc));
        }
        byte[] h = header.getBytes(StandardCharsets.ISO_8859_1);
        byte[] frame = ("a " + hex(h.length + data.length, 8)).getBytes(StandardCharsets.ISO_8859_1);
        synchronized (s) {
            s.out.write(frame);
            s.out.write(h);
            s.out.write(data);
            s.out.flush();
        }
    }

    private static String next(String s, int[] pos, int digits) {
        int len = Integer.parseInt(s.substring(pos[0], pos[0] + digits), 16);
        pos[0] += digits;
        String v = s.substring(pos[0], pos[0] + len);
        pos[0] += len;
        return v;
    }

    private static String field(String v) {
        return hex(v.length(), 3) + v;
    }

    private static String hex(int n, int digits) {
        String h = Integer.toHexString(n).toUpperCase();
        while (h.length() < digits) {
            h = "0" + h;
        }
        return h;
    }
}
