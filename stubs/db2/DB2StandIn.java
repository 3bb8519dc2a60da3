/*
 * Stand-in for a DB2 database as DB2WindowsServerConnector uses it: the users allowed to connect,
 * the database authorities (SYSCAT.DBAUTH), the roles (SYSCAT.ROLES), the role grants
 * (SYSCAT.ROLEAUTH) and the table privileges (SYSCAT.TABAUTH, empty at the start) held in memory;
 * the other SYSCAT authority views are empty. It answers the SELECTs the connector sends (columns,
 * ||, AS, sub-selects, UNION, WHERE ... AND, ORDER BY, TABLE(SYSPROC.AUTH_LIST_ROLES_FOR_AUTHID(?, ?)))
 * and applies GRANT/REVOKE of database authorities, table privileges (to a user or a role) and
 * roles, CREATE ROLE and DROP ROLE.
 */
package db2;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServersByDataFile;
import standin.StandInConnection.Result;

/**
 * The data file (system property {@code db2.data}, read on the first connection) has one entry a
 * line, fields separated by tabs; '#' starts a comment:
 * <pre>
 * login     db2admin   secret                       (a user that may connect, with its password)
 * dbauth    JDOE       CONNECTAUTH   CREATETABAUTH  (database authorities the user holds)
 * role      ANALYST    Reads the sales data         (a role and its remarks)
 * roleauth  ANALYST    JDOE                         (the role granted to a user; add R for a role)
 * </pre>
 */
public class DB2StandIn {

    public static final String PROP_DATA = "db2.data";

    /** Database authorities of SYSCAT.DBAUTH, in column order. */
    static final List<String> AUTHS = Arrays.asList("BINDADDAUTH", "CONNECTAUTH", "CREATETABAUTH", "DBADMAUTH",
            "EXTERNALROUTINEAUTH", "IMPLSCHEMAAUTH", "LOADAUTH", "NOFENCEAUTH", "QUIESCECONNECTAUTH",
            "LIBRARYADMAUTH", "SECURITYADMAUTH", "SQLADMAUTH", "WLMADMAUTH", "EXPLAINAUTH", "DATAACCESSAUTH",
            "ACCESSCTRLAUTH", "CREATESECUREAUTH");
    /** The authority names GRANT ... ON DATABASE takes, by column. */
    static final Map<String, String> GRANT_NAMES = new HashMap<String, String>();
    static {
        String[] n = {"BINDADD", "CONNECT", "CREATETAB", "DBADM", "CREATE_EXTERNAL_ROUTINE", "IMPLICIT_SCHEMA", "LOAD",
            "CREATE_NOT_FENCED_ROUTINE", "QUIESCE_CONNECT", "LIBRARYADM", "SECADM", "SQLADM", "WLMADM", "EXPLAIN",
            "DATAACCESS", "ACCESSCTRL", "CREATESECURE"};
        for (int i = 0; i < n.length; i++)
            GRANT_NAMES.put(n[i], AUTHS.get(i));
    }
    /** The table privileges GRANT ... ON TABLE takes, with their SYSCAT.TABAUTH columns. */
    static final Map<String, String> TABLE_PRIVILEGES = new LinkedHashMap<String, String>();
    static {
        String[] n = {"CONTROL", "ALTER", "DELETE", "INDEX", "INSERT", "REFERENCES", "SELECT", "UPDATE"};
        String[] c = {"CONTROLAUTH", "ALTERAUTH", "DELETEAUTH", "INDEXAUTH", "INSERTAUTH", "REFAUTH", "SELECTAUTH", "UPDATEAUTH"};
        for (int i = 0; i < n.length; i++)
            TABLE_PRIVILEGES.put(n[i], c[i]);
    }
    static final String[] EMPTY_VIEWS = {"TABAUTH", "PACKAGEAUTH", "INDEXAUTH", "COLAUTH", "SCHEMAAUTH", "PASSTHRUAUTH",
        "ROUTINEAUTH", "TBSPACEAUTH", "SEQUENCEAUTH"};

    static final ServersByDataFile<DB2StandIn> SERVERS = new ServersByDataFile<DB2StandIn>(PROP_DATA, "DB2", DB2StandIn::new);

    final Map<String, String> _logins = new HashMap<String, String>();
    /** view name (SYSCAT.X) -> rows */
    final Map<String, List<Map<String, Object>>> _views = new HashMap<String, List<Map<String, Object>>>();
    int _roleIds = 1000;

    /** The database of the data file named now by db2.data. */
    public static DB2StandIn current() throws SQLException {
        return SERVERS.current();
    }

    DB2StandIn(String file) throws IOException {
        for (String v : new String[] {"DBAUTH", "ROLES", "ROLEAUTH"})
            _views.put("SYSCAT." + v, new ArrayList<Map<String, Object>>());
        for (String v : EMPTY_VIEWS)
            _views.put("SYSCAT." + v, new ArrayList<Map<String, Object>>());
        if (file == null)
            return;
        try (BufferedReader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                if ("login".equals(f[0]))
                    _logins.put(f[1], f.length > 2 ? f[2] : "");
                else if ("dbauth".equals(f[0]))
                    grantAuths(f[1], Arrays.asList(f).subList(2, f.length));
                else if ("role".equals(f[0]))
                    createRole(f[1], f.length > 2 ? f[2] : null);
                else if ("roleauth".equals(f[0]))
                    grantRole(f[1], f[2], f.length > 3 ? f[3] : "U");
            }
        }
    }

    public synchronized void login(String user, String password) throws SQLException {
        // Logins are checked against the data file's login lines, whereas a real DB2 server leaves
        // authentication to the operating system or a security plugin.
        if (user == null || password == null || !password.equals(_logins.get(user)))
            throw new SQLException("[jcc][t4] Connection authorization failure occurred. Reason: User ID or Password invalid.",
                    "28000", -4214);
    }

    /** The rows of a SYSCAT view as the database holds them now. */
    public synchronized List<Map<String, Object>> view(String name) {
        return _views.get(name);
    }

    /** The roles granted to a user. */
    public synchronized List<String> roles(String user) {
        List<String> roles = new ArrayList<String>();
        for (Map<String, Object> r : _views.get("SYSCAT.ROLEAUTH"))
            if (user.equals(r.get("GRANTEE")))
                roles.add((String) r.get("ROLENAME"));
        return roles;
    }

    Map<String, Object> dbauth(String user, boolean create) {
        for (Map<String, Object> r : _views.get("SYSCAT.DBAUTH"))
            if (user.equals(r.get("GRANTEE")))
                return r;
        if (!create)
            return null;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        // Every row made here, including those made by GRANT statements through execute, names
        // SYSIBM as its grantor. DB2 records the authorization id that issued the GRANT.
        r.put("GRANTOR", "SYSIBM");
        r.put("GRANTORTYPE", "S");
        r.put("GRANTEE", user);
        r.put("GRANTEETYPE", "U");
        for (String a : AUTHS)
            r.put(a, "N");
        _views.get("SYSCAT.DBAUTH").add(r);
        return r;
    }

    void grantAuths(String user, List<String> columns) throws IOException {
        Map<String, Object> r = dbauth(user, true);
        for (String c : columns) {
            if (!AUTHS.contains(c))
                throw new IOException("unknown database authority " + c);
            r.put(c, "Y");
        }
    }

    Map<String, Object> role(String name) {
        for (Map<String, Object> r : _views.get("SYSCAT.ROLES"))
            if (name.equals(r.get("ROLENAME")))
                return r;
        return null;
    }

    void createRole(String name, String remarks) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("ROLENAME", name);
        // ROLEID and CREATE_TIME are stored as strings, so queries return them as text. In DB2's
        // SYSCAT.ROLES they are INTEGER and TIMESTAMP.
        r.put("ROLEID", String.valueOf(_roleIds++));
        r.put("CREATE_TIME", new java.sql.Timestamp(System.currentTimeMillis()).toString());
        r.put("AUDITPOLICYID", null);
        r.put("AUDITPOLICYNAME", null);
        r.put("REMARKS", remarks);
        _views.get("SYSCAT.ROLES").add(r);
    }

    void grantRole(String role, String grantee, String type) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("GRANTOR", "SYSIBM");
        r.put("GRANTORTYPE", "S");
        r.put("GRANTEE", grantee);
        r.put("GRANTEETYPE", type);
        r.put("ROLENAME", role);
        r.put("ROLEID", role(role) != null ? role(role).get("ROLEID") : null);
        r.put("ADMIN", "N");
        _views.get("SYSCAT.ROLEAUTH").add(r);
    }

    //////////////////////////////////////////////////////////////////////
    // Statements
    //////////////////////////////////////////////////////////////////////

    static final Pattern GRANT_ROLE = Pattern.compile("GRANT ROLE (\\S+) TO (USER |ROLE |GROUP )?(\\S+)( WITH ADMIN OPTION)?", Pattern.CASE_INSENSITIVE);
    static final Pattern REVOKE_ROLE = Pattern.compile("REVOKE ROLE (\\S+) FROM (USER |ROLE |GROUP )?(\\S+)( BY ALL)?", Pattern.CASE_INSENSITIVE);
    /**
     * Only a user can be the grantee here. DB2 also grants database authorities TO GROUP and TO
     * ROLE; such a statement misses this pattern, and GRANT_TABLE then reads DATABASE as a table
     * name and fails with SQL0104N on the authority name.
     */
    static final Pattern GRANT_DB = Pattern.compile("GRANT (.+) ON DATABASE TO (USER )?(\\S+)", Pattern.CASE_INSENSITIVE);
    static final Pattern REVOKE_DB = Pattern.compile("REVOKE (.+) ON DATABASE FROM (USER )?(\\S+)", Pattern.CASE_INSENSITIVE);
    /** A name, schema-qualified or not: each part ordinary or delimited. */
    static final String QUALIFIED = "(?:(\"(?:[^\"]|\"\")*\"|[^\\s.\"]+)\\.)?(\"(?:[^\"]|\"\")*\"|[^\\s.\"]+)";
    /**
     * A trailing WITH GRANT OPTION stops the match, so the statement fails with SQL0104N. DB2
     * accepts it and records G in the privilege column instead of Y.
     */
    static final Pattern GRANT_TABLE = Pattern.compile("GRANT (.+?) ON (TABLE )?" + QUALIFIED + " TO (USER |ROLE |GROUP )?(\\S+)", Pattern.CASE_INSENSITIVE);
    static final Pattern REVOKE_TABLE = Pattern.compile("REVOKE (.+?) ON (TABLE )?" + QUALIFIED + " FROM (USER |ROLE |GROUP )?(\\S+)", Pattern.CASE_INSENSITIVE);
    static final Pattern CREATE_ROLE = Pattern.compile("CREATE ROLE (\\S+)", Pattern.CASE_INSENSITIVE);
    static final Pattern DROP_ROLE = Pattern.compile("DROP ROLE (\\S+)", Pattern.CASE_INSENSITIVE);

    /**
     * Runs one statement for the user connected; a query answers its columns and rows, any other
     * statement null. An unqualified table name is in the schema of the user connected.
     */
    public synchronized Result execute(String sql, Map<Integer, Object> params, String connected) throws SQLException {
        String s = sql.trim().replaceAll("\\s+", " ");
        if (s.regionMatches(true, 0, "SELECT", 0, 6) || s.startsWith("("))
            return new Query(s, params).query();
        Matcher m;
        if ((m = GRANT_ROLE.matcher(s)).matches()) {
            String role = name(m.group(1)), grantee = name(m.group(3));
            if (role(role) == null)
                throw undefined(role);
            String type = m.group(2) == null ? "U" : m.group(2).trim().substring(0, 1).toUpperCase();
            boolean held = false;
            for (Map<String, Object> r : _views.get("SYSCAT.ROLEAUTH"))
                held |= grantee.equals(r.get("GRANTEE")) && type.equals(r.get("GRANTEETYPE")) && role.equals(r.get("ROLENAME"));
            if (!held)
                grantRole(role, grantee, type);
            if (m.group(4) != null)
                for (Map<String, Object> r : _views.get("SYSCAT.ROLEAUTH"))
                    if (grantee.equals(r.get("GRANTEE")) && role.equals(r.get("ROLENAME")))
                        r.put("ADMIN", "Y");
            return null;
        }
        if ((m = REVOKE_ROLE.matcher(s)).matches()) {
            String role = name(m.group(1)), grantee = name(m.group(3));
            // Grants to that name are removed whatever their grantee type, and the USER, ROLE or
            // GROUP keyword is not checked. DB2 revokes only from the grantee type named.
            if (!_views.get("SYSCAT.ROLEAUTH").removeIf(r -> grantee.equals(r.get("GRANTEE")) && role.equals(r.get("ROLENAME"))))
                throw new SQLException("SQL0556N An attempt to revoke a privilege, security label, exemption, or role from \""
                        + grantee + "\" was denied because \"" + grantee + "\" does not hold this privilege, security label, exemption, or role.", "42504", -556);
            return null;
        }
        if ((m = GRANT_DB.matcher(s)).matches()) {
            List<String> cols = authColumns(m.group(1));
            Map<String, Object> r = dbauth(name(m.group(3)), true);
            for (String c : cols)
                r.put(c, "Y");
            return null;
        }
        if ((m = REVOKE_DB.matcher(s)).matches()) {
            String user = name(m.group(3));
            List<String> cols = authColumns(m.group(1));
            Map<String, Object> r = dbauth(user, false);
            for (String c : cols)
                if (r == null || !"Y".equals(r.get(c)))
                    throw new SQLException("SQL0556N An attempt to revoke a privilege from \"" + user
                            + "\" was denied because \"" + user + "\" does not hold this privilege.", "42504", -556);
            for (String c : cols)
                r.put(c, "N");
            if (!r.containsValue("Y"))
                _views.get("SYSCAT.DBAUTH").remove(r);
            return null;
        }
        if ((m = GRANT_TABLE.matcher(s)).matches()) {
            List<String> cols = tableColumns(m.group(1));
            String grantee = name(m.group(6));
            String schema = m.group(3) != null ? name(m.group(3)) : connected.toUpperCase();
            Map<String, Object> r = tabauth(grantee, granteeType(m.group(5), grantee), schema, name(m.group(4)), true);
            for (String c : cols)
                r.put(c, "Y");
            return null;
        }
        if ((m = REVOKE_TABLE.matcher(s)).matches()) {
            String grantee = name(m.group(6));
            List<String> cols = tableColumns(m.group(1));
            String schema = m.group(3) != null ? name(m.group(3)) : connected.toUpperCase();
            Map<String, Object> r = tabauth(grantee, granteeType(m.group(5), grantee), schema, name(m.group(4)), false);
            for (String c : cols)
                if (r == null || !"Y".equals(r.get(c)))
                    throw new SQLException("SQL0556N An attempt to revoke a privilege from \"" + grantee
                            + "\" was denied because \"" + grantee + "\" does not hold this privilege.", "42504", -556);
            for (String c : cols)
                r.put(c, "N");
            if (!r.containsValue("Y"))
                _views.get("SYSCAT.TABAUTH").remove(r);
            return null;
        }
        if ((m = CREATE_ROLE.matcher(s)).matches()) {
            String role = name(m.group(1));
            if (role(role) != null)
                throw new SQLException("SQL0601N The name of the object to be created is identical to the existing name \""
                        + role + "\" of type \"ROLE\".", "42710", -601);
            createRole(role, null);
            return null;
        }
        if ((m = DROP_ROLE.matcher(s)).matches()) {
            String role = name(m.group(1));
            if (role(role) == null)
                throw undefined(role);
            _views.get("SYSCAT.ROLES").remove(role(role));
            _views.get("SYSCAT.ROLEAUTH").removeIf(r -> role.equals(r.get("ROLENAME")));
            return null;
        }
        throw new SQLException("SQL0104N The DB2 stand-in does not take the statement \"" + s + "\".", "42601", -104);
    }

    static SQLException undefined(String name) {
        return new SQLException("SQL0204N \"" + name + "\" is an undefined name.", "42704", -204);
    }

    static List<String> authColumns(String list) throws SQLException {
        List<String> cols = new ArrayList<String>();
        for (String a : list.split(",")) {
            String c = GRANT_NAMES.get(a.trim().toUpperCase());
            if (c == null)
                throw new SQLException("SQL0104N An unexpected token \"" + a.trim() + "\" was found.", "42601", -104);
            cols.add(c);
        }
        return cols;
    }

    static List<String> tableColumns(String list) throws SQLException {
        List<String> cols = new ArrayList<String>();
        for (String a : list.split(",")) {
            String c = TABLE_PRIVILEGES.get(a.trim().toUpperCase());
            if (c == null)
                throw new SQLException("SQL0104N An unexpected token \"" + a.trim() + "\" was found.", "42601", -104);
            cols.add(c);
        }
        return cols;
    }

    /** The grantee type a USER, ROLE or GROUP keyword names; without one, R for a role's name, else U. */
    String granteeType(String keyword, String grantee) {
        if (keyword != null)
            return keyword.trim().substring(0, 1).toUpperCase();
        return role(grantee) != null ? "R" : "U";
    }

    /** The SYSCAT.TABAUTH row of a grantee on a table, made (all privileges N) when create. */
    Map<String, Object> tabauth(String user, String type, String schema, String table, boolean create) {
        for (Map<String, Object> r : _views.get("SYSCAT.TABAUTH"))
            if (user.equals(r.get("GRANTEE")) && type.equals(r.get("GRANTEETYPE")) && schema.equals(r.get("TABSCHEMA"))
                    && table.equals(r.get("TABNAME")))
                return r;
        if (!create)
            return null;
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("GRANTOR", "SYSIBM");
        r.put("GRANTORTYPE", "S");
        r.put("GRANTEE", user);
        r.put("GRANTEETYPE", type);
        r.put("TABSCHEMA", schema);
        r.put("TABNAME", table);
        for (String c : TABLE_PRIVILEGES.values())
            r.put(c, "N");
        _views.get("SYSCAT.TABAUTH").add(r);
        return r;
    }

    /** An identifier: a delimited one as written, an ordinary one in upper case. */
    static String name(String id) {
        if (id.startsWith("\"") && id.endsWith("\"") && id.length() > 1)
            return id.substring(1, id.length() - 1).replace("\"\"", "\"");
        return id.toUpperCase();
    }

    //////////////////////////////////////////////////////////////////////
    // Queries
    //////////////////////////////////////////////////////////////////////

    static final Pattern TOKEN = Pattern.compile("\\s*(\"(?:[^\"]|\"\")*\"|'(?:[^']|'')*'|\\|\\||<>|>=|<=|[(),*=<>?]|[A-Za-z_][A-Za-z0-9_$#@.]*|[0-9]+)");

    /** One SELECT (with its UNIONs) being read and run. */
    class Query {
        final List<String> tokens = new ArrayList<String>();
        final Map<Integer, Object> params;
        int pos;
        int param;

        Query(String sql, Map<Integer, Object> params) throws SQLException {
            this.params = params;
            Matcher m = TOKEN.matcher(sql);
            int at = 0;
            while (at < sql.length() && m.find(at) && m.start() == at) {
                tokens.add(m.group(1));
                at = m.end();
            }
            if (!sql.substring(at).trim().isEmpty())
                throw new SQLException("SQL0104N An unexpected token was found near \"" + sql.substring(at) + "\".", "42601", -104);
        }

        String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        boolean is(String word) {
            return peek().equalsIgnoreCase(word);
        }

        String next() {
            return tokens.get(pos++);
        }

        void expect(String word) throws SQLException {
            if (!is(word))
                throw new SQLException("SQL0104N An unexpected token \"" + peek() + "\" was found; expected \"" + word + "\".", "42601", -104);
            pos++;
        }

        Result query() throws SQLException {
            Result r = union();
            if (pos < tokens.size())
                throw new SQLException("SQL0104N An unexpected token \"" + peek() + "\" was found.", "42601", -104);
            return r;
        }

        Result union() throws SQLException {
            Result r = select();
            while (is("UNION")) {
                next();
                boolean all = is("ALL");
                if (all)
                    next();
                Result more = select();
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> row : more.rows) {
                    Map<String, Object> renamed = new LinkedHashMap<String, Object>();
                    int i = 0;
                    for (Object v : row.values())
                        renamed.put(r.columns.get(i++), v);
                    rows.add(renamed);
                }
                r.rows.addAll(rows);
                if (!all) {
                    List<Map<String, Object>> distinct = new ArrayList<Map<String, Object>>(new LinkedHashSet<Map<String, Object>>(r.rows));
                    r.rows.clear();
                    r.rows.addAll(distinct);
                }
            }
            return r;
        }

        Result select() throws SQLException {
            expect("SELECT");
            // the select list is read after the source: remember where it starts
            int listStart = pos;
            int depth = 0;
            while (pos < tokens.size() && !(depth == 0 && is("FROM"))) {
                if ("(".equals(peek()))
                    depth++;
                if (")".equals(peek()))
                    depth--;
                pos++;
            }
            int listEnd = pos;
            int paramsBefore = param;
            // parameters in the select list come first: count them
            for (int i = listStart; i < listEnd; i++)
                if ("?".equals(tokens.get(i)))
                    param++;
            expect("FROM");
            List<Map<String, Object>> source = source();
            if (is("AS"))
                next();
            if (!peek().isEmpty() && !is("WHERE") && !is("ORDER") && !is("UNION") && !")".equals(peek()))
                next(); // correlation name
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            if (is("WHERE")) {
                next();
                int condStart = pos, condParam = param;
                for (Map<String, Object> row : source) {
                    pos = condStart;
                    param = condParam;
                    if (condition(row))
                        rows.add(row);
                }
                if (source.isEmpty()) {
                    pos = condStart;
                    condition(null);
                }
            } else {
                rows.addAll(source);
            }
            String order = null;
            if (is("ORDER")) {
                next();
                expect("BY");
                order = name(next());
            }
            int afterPos = pos, afterParam = param;
            // the select list
            pos = listStart;
            param = paramsBefore;
            List<String> columns = new ArrayList<String>();
            List<int[]> exprs = new ArrayList<int[]>();
            List<String> allColumns = source.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(source.get(0).keySet());
            while (pos < listEnd) {
                if ("*".equals(peek())) {
                    next();
                    columns.addAll(allColumns);
                    for (String c : allColumns)
                        exprs.add(new int[] {-1, allColumns.indexOf(c)});
                } else {
                    int start = pos;
                    String first = peek();
                    while (pos < listEnd && !",".equals(peek()) && !is("AS"))
                        pos++;
                    int end = pos;
                    String label = end - start == 1 ? name(first) : null;
                    if (label != null && label.contains("."))
                        label = label.substring(label.lastIndexOf('.') + 1);
                    if (is("AS")) {
                        next();
                        label = name(next());
                    }
                    columns.add(label != null ? label : String.valueOf(columns.size() + 1));
                    exprs.add(new int[] {start, end});
                }
                if (",".equals(peek()))
                    next();
            }
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> o = new LinkedHashMap<String, Object>();
                for (int i = 0; i < columns.size(); i++) {
                    int[] e = exprs.get(i);
                    if (e[0] < 0) {
                        o.put(columns.get(i), row.get(allColumns.get(e[1])));
                    } else {
                        pos = e[0];
                        o.put(columns.get(i), expression(row, e[1]));
                    }
                }
                out.add(o);
            }
            if (order != null) {
                String key = order;
                // ORDER BY takes exactly one key, sorts ascending only and compares String.valueOf
                // of each value, so "10" sorts before "9". DB2 allows several keys and DESC, and
                // it compares numbers as numbers.
                out.sort((a, b) -> String.valueOf(a.get(key)).compareTo(String.valueOf(b.get(key))));
            }
            pos = afterPos;
            param = afterParam;
            return new Result(columns, out);
        }

        List<Map<String, Object>> source() throws SQLException {
            if ("(".equals(peek())) {
                next();
                Result sub = union();
                expect(")");
                return sub.rows;
            }
            if (is("TABLE")) {
                next();
                expect("(");
                String fn = name(next());
                expect("(");
                List<Object> args = new ArrayList<Object>();
                while (!")".equals(peek())) {
                    args.add(expression(null, -1));
                    if (",".equals(peek()))
                        next();
                }
                expect(")");
                expect(")");
                if (!"SYSPROC.AUTH_LIST_ROLES_FOR_AUTHID".equals(fn))
                    throw undefined(fn);
                return rolesFor(String.valueOf(args.get(0)), String.valueOf(args.get(1)));
            }
            String view = name(next());
            List<Map<String, Object>> rows = _views.get(view);
            if (rows == null)
                throw new SQLException("SQL0204N \"" + view + "\" is an undefined name.", "42704", -204);
            List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : rows)
                copy.add(new LinkedHashMap<String, Object>(r));
            return copy;
        }

        /** term (|| term)*, up to the token index end (or to the first token that ends it). */
        Object expression(Map<String, Object> row, int end) throws SQLException {
            Object v = term(row);
            while ("||".equals(peek()) && (end < 0 || pos < end)) {
                next();
                Object w = term(row);
                v = v == null || w == null ? null : String.valueOf(v) + w;
            }
            return v;
        }

        Object term(Map<String, Object> row) throws SQLException {
            String t = next();
            if ("?".equals(t)) {
                param++;
                if (!params.containsKey(param))
                    throw new SQLException("SQL0313N The number of host variables is not the same as the number of parameter markers.", "07004", -313);
                return params.get(param);
            }
            if (t.startsWith("'"))
                return t.substring(1, t.length() - 1).replace("''", "'");
            // A numeric literal stays a string, unlike in DB2, where it is a number.
            if (Character.isDigit(t.charAt(0)))
                return t;
            String col = name(t);
            // The qualifier is dropped without being checked, so any correlation or table name is
            // accepted before the column.
            if (col.contains("."))
                col = col.substring(col.lastIndexOf('.') + 1);
            if (row == null)
                return null;
            if (!row.containsKey(col))
                throw new SQLException("SQL0206N \"" + col + "\" is not valid in the context where it is used.", "42703", -206);
            return row.get(col);
        }

        boolean condition(Map<String, Object> row) throws SQLException {
            boolean all = true;
            do {
                if (is("AND"))
                    next();
                Object a = expression(row, -1);
                String op = next();
                Object b = expression(row, -1);
                if (row == null)
                    continue;
                String x = a == null ? null : String.valueOf(a).trim(), y = b == null ? null : String.valueOf(b).trim();
                // Both sides are compared as trimmed strings, so numbers compare character by
                // character. Conditions may only be joined with AND, and any operator token not
                // listed here, LIKE included, is taken as not equal. DB2 also has OR, NOT, IS NULL
                // and LIKE patterns.
                int c = x == null || y == null ? 0 : x.compareTo(y);
                boolean ok = x != null && y != null && ("=".equals(op) ? c == 0 : ">".equals(op) ? c > 0 : "<".equals(op) ? c < 0
                        : ">=".equals(op) ? c >= 0 : "<=".equals(op) ? c <= 0 : c != 0);
                all &= ok;
            } while (is("AND"));
            return all;
        }
    }

    /** SYSPROC.AUTH_LIST_ROLES_FOR_AUTHID: the roles granted to the id, directly or through roles. */
    List<Map<String, Object>> rolesFor(String authid, String type) {
        // The roles returned are only those granted to the id directly or through other roles.
        // DB2's function also returns roles granted to the id's groups and to PUBLIC.
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        List<String> seen = new ArrayList<String>();
        List<String[]> todo = new ArrayList<String[]>();
        todo.add(new String[] {authid, type});
        while (!todo.isEmpty()) {
            String[] g = todo.remove(0);
            for (Map<String, Object> r : _views.get("SYSCAT.ROLEAUTH")) {
                if (!g[0].equals(r.get("GRANTEE")) || !g[1].equals(r.get("GRANTEETYPE")) || seen.contains(r.get("ROLENAME")))
                    continue;
                seen.add((String) r.get("ROLENAME"));
                Map<String, Object> o = new LinkedHashMap<String, Object>();
                o.put("GRANTOR", r.get("GRANTOR"));
                o.put("GRANTORTYPE", r.get("GRANTORTYPE"));
                o.put("GRANTEE", r.get("GRANTEE"));
                o.put("GRANTEETYPE", r.get("GRANTEETYPE"));
                o.put("ROLENAME", r.get("ROLENAME"));
                o.put("CREATE_TIME", role((String) r.get("ROLENAME")) != null ? role((String) r.get("ROLENAME")).get("CREATE_TIME") : null);
                o.put("ADMIN", r.get("ADMIN"));
                out.add(o);
                todo.add(new String[] {(String) r.get("ROLENAME"), "R"});
            }
        }
        return out;
    }
}
