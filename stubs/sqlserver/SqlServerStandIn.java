/*
 * Stand-in for a Microsoft SQL Server instance as MSSQLServerConnector sees it through JDBC: the
 * server's logins, server roles and role memberships and its databases, held in memory, and the
 * statements the connector sends, answered from them. The databases hold no users, roles or
 * permissions of their own, so statements on database principals and on permissions answer with
 * no rows. The JDBC side is SqlServerStandInDriver.
 */
package sqlserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServersByDataFile;
import standin.StandInConnection;
import standin.StandInConnection.Result;

/**
 * The data file (system property {@code sqlserver.data}, read when the first connection is
 * opened) has one entry a line, fields separated by tabs; '#' starts a comment:
 * <pre>
 * server    SRV1                                   (the server name, @@SERVERNAME)
 * database  sales                                  (master is always there)
 * login     sa      secret   SQL_LOGIN             (name, password, type_desc; add "disabled")
 * login     CORP\jdoe  -     WINDOWS_LOGIN
 * role      sysadmin                               (a server role)
 * member    sysadmin   sa                          (role, login)
 * </pre>
 */
public class SqlServerStandIn {

    public static final String PROP_DATA = "sqlserver.data";

    static final ServersByDataFile<SqlServerStandIn> SERVERS = new ServersByDataFile<SqlServerStandIn>(PROP_DATA, "SQL Server", SqlServerStandIn::new);

    String _name = "SQLSERVER";
    final List<String> _databases = new ArrayList<String>();
    /** principal name (case-insensitive) -> row of sys.server_principals */
    final Map<String, Map<String, Object>> _principals = new TreeMap<String, Map<String, Object>>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> _passwords = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    /** role name -> member names */
    final Map<String, List<String>> _members = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Each principal, sa included, gets an id counting up from 256 in the order it is added. On
     * SQL Server, sa is principal 1 and the fixed server roles have ids below 256.
     */
    int _nextId = 256;

    /** The server of the data file named by the setting, read once. */
    public static SqlServerStandIn current() throws SQLException {
        return SERVERS.current();
    }

    SqlServerStandIn(String file) throws IOException {
        // Only master is present unless the file names more databases. A real SQL Server instance
        // always has tempdb, model and msdb as well.
        _databases.add("master");
        if (file == null)
            return;
        try (BufferedReader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                if ("server".equals(f[0]))
                    _name = f[1];
                else if ("database".equals(f[0]) && !_databases.contains(f[1]))
                    _databases.add(f[1]);
                else if ("login".equals(f[0]))
                    addPrincipal(f[1], f.length > 3 ? f[3] : "SQL_LOGIN", f.length > 2 ? f[2] : null,
                            f.length > 4 && "disabled".equals(f[4]));
                else if ("role".equals(f[0]))
                    addPrincipal(f[1], "SERVER_ROLE", null, false);
                else if ("member".equals(f[0]))
                    _members.computeIfAbsent(f[1], k -> new ArrayList<String>()).add(f[2]);
            }
        }
    }

    void addPrincipal(String name, String typeDesc, String password, boolean disabled) {
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        int id = _nextId++;
        String type = "SERVER_ROLE".equals(typeDesc) ? "R" : "WINDOWS_LOGIN".equals(typeDesc) ? "U"
                : "WINDOWS_GROUP".equals(typeDesc) ? "G" : "S";
        // Both dates are the time the entry was added, so logins and roles from the data file show
        // when the file was read.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        p.put("name", name);
        p.put("principal_id", id);
        p.put("sid", uuidBytes(name));
        p.put("type", type);
        p.put("type_desc", typeDesc);
        p.put("is_disabled", disabled ? 1 : 0);
        p.put("create_date", now);
        p.put("modify_date", now);
        p.put("default_database_name", "R".equals(type) ? null : "master");
        p.put("default_language_name", "R".equals(type) ? null : "us_english");
        _principals.put(name, p);
        if (password != null && !"-".equals(password))
            _passwords.put(name, password);
    }

    /**
     * Every principal's sid, Windows logins included, is 16 bytes derived from its lower-cased
     * name, so it stays the same between runs. SQL Server keeps the account's Windows SID for a
     * Windows login.
     */
    static byte[] uuidBytes(String name) {
        UUID u = UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8));
        byte[] b = new byte[16];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (u.getMostSignificantBits() >>> (56 - 8 * i));
            b[8 + i] = (byte) (u.getLeastSignificantBits() >>> (56 - 8 * i));
        }
        return b;
    }

    /** SQL Server authentication: an enabled SQL login with this password. */
    public synchronized void login(String user, String password) throws SQLException {
        Map<String, Object> p = user != null ? _principals.get(user) : null;
        if (p == null || !"SQL_LOGIN".equals(p.get("type_desc")) || password == null
                || !password.equals(_passwords.get(user)) || Integer.valueOf(1).equals(p.get("is_disabled")))
            throw new SQLException("Login failed for user '" + user + "'.", "28000", 18456);
    }

    /** The principal (login or server role) as the server holds it now, or null. */
    public synchronized Map<String, Object> principal(String name) {
        return _principals.get(name);
    }

    /** The members of a server role. */
    public synchronized List<String> members(String role) {
        return new ArrayList<String>(_members.getOrDefault(role, new ArrayList<String>()));
    }

    public synchronized String password(String login) {
        return _passwords.get(login);
    }

    //////////////////////////////////////////////////////////////////////
    // Statements
    //////////////////////////////////////////////////////////////////////

    static final String[] PRINCIPAL_COLUMNS = {"database_name", "server_name", "database_id", "principal_type", "name",
            "principal_id", "Login_ID", "owning_principal_id", "owning_principal_name", "owning_PID", "sid", "type_desc",
            "type", "create_date", "modify_date", "is_fixed_role", "default_schema_name", "default_database_name",
            "default_language_name", "server_login", "is_disabled", "Login_type", "Login_type_desc"};

    static final Pattern BRACKETED = Pattern.compile("\\[((?:[^\\]]|\\]\\])*)\\]");
    static final Pattern QUOTED = Pattern.compile("'((?:[^']|'')*)'");

    static String bracketed(String sql) throws SQLException {
        Matcher m = BRACKETED.matcher(sql);
        if (!m.find())
            throw new SQLException("Incorrect syntax near '" + sql + "'.");
        return m.group(1).replace("]]", "]");
    }

    static String quoted(String sql) throws SQLException {
        Matcher m = QUOTED.matcher(sql);
        if (!m.find())
            throw new SQLException("Incorrect syntax near '" + sql + "'.");
        return m.group(1).replace("''", "'");
    }

    /** A row of the principal as the connector's server-level queries name its columns. */
    Map<String, Object> row(Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        boolean role = "R".equals(p.get("type"));
        r.put("database_name", _name);
        r.put("server_name", _name);
        r.put("database_id", "0");
        r.put("principal_type", "server");
        r.put("name", p.get("name"));
        r.put("principal_id", p.get("principal_id"));
        r.put("Login_ID", p.get("principal_id"));
        r.put("owning_principal_id", null);
        r.put("owning_principal_name", null);
        r.put("owning_PID", null);
        r.put("sid", p.get("sid"));
        r.put("type_desc", p.get("type_desc"));
        r.put("type", role ? p.get("type") : null);
        r.put("create_date", p.get("create_date"));
        r.put("modify_date", p.get("modify_date"));
        r.put("is_fixed_role", null);
        r.put("default_schema_name", role ? p.get("default_database_name") : null);
        r.put("default_database_name", p.get("default_database_name"));
        r.put("default_language_name", p.get("default_language_name"));
        r.put("server_login", p.get("name"));
        r.put("is_disabled", p.get("is_disabled"));
        r.put("Login_type", p.get("type"));
        r.put("Login_type_desc", p.get("type_desc"));
        return r;
    }

    List<Map<String, Object>> principals(boolean roles) {
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : _principals.values())
            if ("R".equals(p.get("type")) == roles)
                l.add(p);
        return l;
    }

    /**
     * Runs one statement with its parameters for the connection; answers its rows, or null for
     * a statement without rows.
     */
    public synchronized Result execute(StandInConnection conn, String sql, Map<Integer, Object> params) throws SQLException {
        String s = sql.replaceAll("\\s+", " ").trim();
        String l = s.toLowerCase();
        String p1 = params.get(1) != null ? params.get(1).toString() : null;
        String p2 = params.get(2) != null ? params.get(2).toString() : null;

        if (l.startsWith("use ")) {
            String db = s.indexOf('[') >= 0 ? bracketed(s) : s.substring(4).trim();
            if (!_databases.contains(db))
                throw new SQLException("Database '" + db + "' does not exist. Make sure that the name is entered correctly.");
            conn.database = db;
            return null;
        }
        if (l.startsWith("select @@servername as server")) {
            Result r = new Result("server");
            r.rows.add(Map.of("server", _name));
            return r;
        }
        if (l.contains("from sys.databases")) {
            Result r = new Result("name", "database_id", "owner_sid");
            for (int i = 0; i < _databases.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("name", _databases.get(i));
                // Ids follow list position: master is 1 and listed databases get 2, 3 and so on.
                // On SQL Server, ids 2 to 4 belong to tempdb, model and msdb.
                row.put("database_id", i + 1);
                // Every database here is owned by this name-derived sid. On SQL Server, sa's sid
                // is 0x01.
                row.put("owner_sid", uuidBytes("sa"));
                r.rows.add(row);
            }
            return r;
        }
        // database principals, role members and permissions: the databases hold none
        if (l.contains("sys.database_principals") || l.contains("sys.database_role_members") || l.contains("sys.sysusers")
                || l.contains("sys.database_permissions") || l.contains("sys.server_permissions")
                || l.contains("sp_helpdbfixedrole") || l.contains("sp_dbfixedrolepermission") || l.contains("sp_srvrolepermission"))
            return new Result(PRINCIPAL_COLUMNS);
        // On SQL Server every database has at least dbo, guest and the fixed database roles, so
        // the empty answers above differ from a real server.
        if (l.contains("sp_helpsrvrole")) {
            Result r = new Result("ServerRole", "Description");
            for (Map<String, Object> p : principals(true))
                r.rows.add(Map.of("ServerRole", p.get("name"), "Description", p.get("name")));
            return r;
        }
        if (l.contains("from master.sys.server_principals")) {
            // logins: name > ? (a page after the last name) or name = ?
            Result r = new Result(PRINCIPAL_COLUMNS);
            for (Map<String, Object> p : principals(false)) {
                String name = (String) p.get("name");
                if (l.contains("name > ?") ? name.compareToIgnoreCase(p1) > 0 : name.equalsIgnoreCase(p1))
                    r.rows.add(row(p));
            }
            return r;
        }
        if (l.contains("dp.type_desc = 'server_role'")) {
            Result r = new Result(PRINCIPAL_COLUMNS);
            for (Map<String, Object> p : principals(true)) {
                String name = (String) p.get("name");
                boolean ok = l.contains("where name = ?") ? name.equalsIgnoreCase(p1)
                        : (p1 + "@" + _name).compareToIgnoreCase(p2) > 0;
                if (ok)
                    r.rows.add(row(p));
            }
            return r;
        }
        if (l.contains("sys.server_role_members")) {
            Result r = new Result("role_principal_id", "role_name", "member_principal_id", "member_principal_name");
            for (Map<String, Object> role : principals(true)) {
                for (String m : _members.getOrDefault((String) role.get("name"), List.of())) {
                    Map<String, Object> member = _principals.get(m);
                    if (member != null && member.get("principal_id").toString().equals(p1)) {
                        Map<String, Object> row = new LinkedHashMap<String, Object>();
                        row.put("role_principal_id", role.get("principal_id"));
                        row.put("role_name", role.get("name"));
                        row.put("member_principal_id", member.get("principal_id"));
                        row.put("member_principal_name", member.get("name"));
                        r.rows.add(row);
                    }
                }
            }
            return r;
        }
        if (l.startsWith("select is_disabled from sys.server_principals where name = ?")) {
            Result r = new Result("is_disabled");
            Map<String, Object> p = _principals.get(p1);
            if (p != null)
                r.rows.add(Map.of("is_disabled", p.get("is_disabled")));
            return r;
        }
        if (l.startsWith("select * from sys.server_principals where type='r'")) {
            Result r = new Result(PRINCIPAL_COLUMNS);
            Map<String, Object> p = _principals.get(p1);
            if (p != null && "R".equals(p.get("type")))
                r.rows.add(row(p));
            return r;
        }
        if (l.startsWith("exec sp_helplogins")) {
            Result r = new Result("LoginName", "SID", "DefDBName", "DefLangName", "AUser", "ARemote");
            Map<String, Object> p = _principals.get(p1);
            if (p != null && !"R".equals(p.get("type"))) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("LoginName", p.get("name"));
                row.put("SID", p.get("sid"));
                row.put("DefDBName", p.get("default_database_name"));
                row.put("DefLangName", p.get("default_language_name"));
                row.put("AUser", "NO"); // no database has users
                row.put("ARemote", "no");
                r.rows.add(row);
            }
            return r;
        }
        if (l.startsWith("create login ")) {
            String name = bracketed(s);
            if (_principals.containsKey(name))
                throw new SQLException("The server principal '" + name + "' already exists.", "42000", 15025);
            if (l.contains(" from windows"))
                addPrincipal(name, "WINDOWS_LOGIN", null, false);
            else
                addPrincipal(name, "SQL_LOGIN", quoted(s.substring(s.toLowerCase().indexOf("password"))), false);
            return null;
        }
        // Only ENABLE, DISABLE and WITH PASSWORD are understood, and any other ALTER LOGIN option
        // gives a syntax error. With a password clause, only the first quoted string is taken as
        // the new password.
        if (l.startsWith("alter login ")) {
            String name = bracketed(s);
            Map<String, Object> p = login(name);
            String rest = l.substring(l.lastIndexOf(']') + 1).trim();
            if (rest.equals("enable") || rest.equals("disable"))
                p.put("is_disabled", rest.equals("disable") ? 1 : 0);
            else if (rest.startsWith("with password"))
                _passwords.put(name, quoted(s.substring(s.lastIndexOf(']') + 1)));
            else
                throw new SQLException("Incorrect syntax near '" + rest + "'.");
            p.put("modify_date", new Timestamp(System.currentTimeMillis()));
            return null;
        }
        // Dropping a login here does not look at open connections, while SQL Server refuses to
        // drop a login that is currently logged in.
        if (l.startsWith("drop login ")) {
            String name = bracketed(s);
            login(name);
            _principals.remove(name);
            _passwords.remove(name);
            for (List<String> members : _members.values())
                members.removeIf(name::equalsIgnoreCase);
            return null;
        }
        if (l.startsWith("sp_addsrvrolemember") || l.startsWith("exec sp_addsrvrolemember")) {
            login(p1);
            role(p2);
            List<String> members = _members.computeIfAbsent(p2, k -> new ArrayList<String>());
            if (!members.contains(p1))
                members.add(p1);
            return null;
        }
        if (l.startsWith("sp_dropsrvrolemember") || l.startsWith("exec sp_dropsrvrolemember")) {
            login(p1);
            role(p2);
            // Removing a login that is not a member of the role passes silently, because the
            // missing role list falls back to an empty one.
            _members.getOrDefault(p2, new ArrayList<String>()).removeIf(p1::equalsIgnoreCase);
            return null;
        }
        throw new SQLException("Statement not supported by the SQL Server stand-in: " + s);
    }

    Map<String, Object> login(String name) throws SQLException {
        Map<String, Object> p = name != null ? _principals.get(name) : null;
        if (p == null || "R".equals(p.get("type")))
            throw new SQLException("Cannot find the login '" + name + "', because it does not exist or you do not have permission.", "42000", 15151);
        return p;
    }

    Map<String, Object> role(String name) throws SQLException {
        Map<String, Object> p = name != null ? _principals.get(name) : null;
        if (p == null || !"R".equals(p.get("type")))
            throw new SQLException("'" + name + "' is not a valid role.", "42000", 15402);
        return p;
    }
}
