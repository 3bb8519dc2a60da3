/*
 * Stand-in for the DB2 JDBC driver: connections (jdbc:db2://host:port/DATABASE) to the in-memory
 * DB2 database DB2StandIn, which checks the user and password and answers the statements.
 * Application settings: driverClass db2.DB2StandInDriver, url jdbc:db2://127.0.0.1:50000/SAMPLE.
 */
package db2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2StandInDriver implements Driver {

    public static final String URL_PREFIX = "jdbc:db2:";

    static {
        try {
            DriverManager.registerDriver(new DB2StandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        DB2StandIn server = DB2StandIn.current();
        server.login(info.getProperty("user"), info.getProperty("password"));
        StandInConnection c = new StandInConnection(server);
        c.database = url.substring(url.lastIndexOf('/') + 1).toUpperCase();
        return c.proxy();
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(URL_PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    static Object unsupported(String method) throws SQLException {
        throw new SQLFeatureNotSupportedException(method + " is not supported by the DB2 stand-in");
    }

    static Object common(Object proxy, String name, Object[] args) {
        if ("toString".equals(name))
            return "DB2 stand-in " + Integer.toHexString(System.identityHashCode(proxy));
        if ("hashCode".equals(name))
            return System.identityHashCode(proxy);
        if ("equals".equals(name))
            return proxy == args[0];
        return null;
    }
}

/** One connection: the database in use and the statements made on it. */
class StandInConnection {
    final DB2StandIn server;
    String database;
    boolean closed;

    StandInConnection(DB2StandIn server) {
        this.server = server;
    }

    Connection proxy() {
        InvocationHandler h = (proxy, m, args) -> {
            String n = m.getName();
            Object c = DB2StandInDriver.common(proxy, n, args);
            if (c != null)
                return c;
            switch (n) {
                case "prepareStatement":
                case "prepareCall":
                    return new StandInStatement(this, (Connection) proxy, (String) args[0]).proxy();
                case "createStatement":
                    return new StandInStatement(this, (Connection) proxy, null).proxy();
                case "close":
                    closed = true;
                    return null;
                case "isClosed":
                    return closed;
                case "isValid":
                    return !closed;
                case "getAutoCommit":
                    return true;
                case "setAutoCommit":
                case "commit":
                case "rollback":
                case "clearWarnings":
                case "setReadOnly":
                case "setTransactionIsolation":
                    return null;
                case "getWarnings":
                    return null;
                case "getCatalog":
                    return database;
                default:
                    return DB2StandInDriver.unsupported(n);
            }
        };
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, h);
    }
}

/** A statement: its parameters, row limit and the outcome of its last run. */
class StandInStatement {
    final StandInConnection conn;
    final Connection connection;
    String sql;
    final Map<Integer, Object> params = new HashMap<Integer, Object>();
    int maxRows;
    ResultSet resultSet;
    int updateCount = -1;

    StandInStatement(StandInConnection conn, Connection connection, String sql) {
        this.conn = conn;
        this.connection = connection;
        this.sql = sql;
    }

    boolean run() throws SQLException {
        if (conn.closed)
            throw new SQLException("The connection is closed.");
        DB2StandIn.Result r = conn.server.execute(sql, params);
        if (r == null) {
            resultSet = null;
            updateCount = 0;
            return false;
        }
        List<Map<String, Object>> rows = maxRows > 0 && r.rows.size() > maxRows ? r.rows.subList(0, maxRows) : r.rows;
        resultSet = new StandInResultSet(r.columns, rows).proxy();
        updateCount = -1;
        return true;
    }

    PreparedStatement0 proxy() {
        InvocationHandler h = (proxy, m, args) -> {
            String n = m.getName();
            Object c = DB2StandInDriver.common(proxy, n, args);
            if (c != null)
                return c;
            if (n.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
                params.put((Integer) args[0], "setNull".equals(n) ? null : args[1]);
                return null;
            }
            switch (n) {
                case "execute":
                    if (args != null && args.length > 0)
                        sql = (String) args[0];
                    return run();
                case "executeQuery":
                    if (args != null && args.length > 0)
                        sql = (String) args[0];
                    if (!run())
                        throw new SQLException("The statement did not return a result set.");
                    return resultSet;
                case "executeUpdate":
                    if (args != null && args.length > 0)
                        sql = (String) args[0];
                    run();
                    return updateCount;
                case "getResultSet":
                    return resultSet;
                case "getUpdateCount":
                    return updateCount;
                case "getMoreResults":
                    resultSet = null;
                    updateCount = -1;
                    return false;
                case "setMaxRows":
                    maxRows = (Integer) args[0];
                    return null;
                case "getMaxRows":
                    return maxRows;
                case "clearParameters":
                    params.clear();
                    return null;
                case "getConnection":
                    return connection;
                case "setFetchSize":
                case "setQueryTimeout":
                case "setEscapeProcessing":
                case "clearWarnings":
                case "close":
                    return null;
                case "getWarnings":
                    return null;
                case "isClosed":
                    return false;
                default:
                    return DB2StandInDriver.unsupported(n);
            }
        };
        return (PreparedStatement0) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement0.class}, h);
    }
}

/** The statement type handed out: prepared and callable at once. */
interface PreparedStatement0 extends CallableStatement {
}

/** A scrollable, read-only result over computed rows. */
class StandInResultSet {
    final List<String> columns;
    final List<Map<String, Object>> rows;
    int index = -1;
    boolean wasNull;

    StandInResultSet(List<String> columns, List<Map<String, Object>> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    Object value(Object col) throws SQLException {
        if (index < 0 || index >= rows.size())
            throw new SQLException("The result set has no current row.");
        String name = col instanceof Integer ? column((Integer) col) : null;
        if (name == null) {
            for (String c : columns)
                if (c.equalsIgnoreCase(col.toString()))
                    name = c;
            if (name == null)
                throw new SQLException("Invalid column name '" + col + "'.");
        }
        Object v = null;
        for (Map.Entry<String, Object> e : rows.get(index).entrySet())
            if (e.getKey().equalsIgnoreCase(name))
                v = e.getValue();
        wasNull = v == null;
        return v;
    }

    String column(int i) throws SQLException {
        if (i < 1 || i > columns.size())
            throw new SQLException("The index " + i + " is out of range.");
        return columns.get(i - 1);
    }

    static String string(Object v) {
        if (v == null)
            return null;
        if (v instanceof byte[]) {
            StringBuilder b = new StringBuilder("0x");
            for (byte x : (byte[]) v)
                b.append(String.format("%02X", x));
            return b.toString();
        }
        return v.toString();
    }

    ResultSet proxy() {
        InvocationHandler h = (proxy, m, args) -> {
            String n = m.getName();
            Object c = DB2StandInDriver.common(proxy, n, args);
            if (c != null)
                return c;
            switch (n) {
                case "next":
                    if (index < rows.size())
                        index++;
                    return index < rows.size();
                case "previous":
                    if (index >= 0)
                        index--;
                    return index >= 0;
                case "first":
                    index = 0;
                    return !rows.isEmpty();
                case "last":
                    index = rows.size() - 1;
                    return !rows.isEmpty();
                case "beforeFirst":
                    index = -1;
                    return null;
                case "afterLast":
                    index = rows.size();
                    return null;
                case "getRow":
                    return index >= 0 && index < rows.size() ? index + 1 : 0;
                case "isBeforeFirst":
                    return index == -1 && !rows.isEmpty();
                case "isAfterLast":
                    return index >= rows.size() && !rows.isEmpty();
                case "getType":
                    return ResultSet.TYPE_SCROLL_INSENSITIVE;
                case "getConcurrency":
                    return ResultSet.CONCUR_READ_ONLY;
                case "getString":
                case "getNString":
                    return string(value(args[0]));
                case "getObject":
                    return value(args[0]);
                case "getBytes": {
                    Object v = value(args[0]);
                    return v instanceof byte[] ? v : v == null ? null : v.toString().getBytes();
                }
                case "getTimestamp": {
                    Object v = value(args[0]);
                    return v == null || v instanceof Timestamp ? v : Timestamp.valueOf(v.toString());
                }
                case "getInt":
                case "getLong":
                case "getShort": {
                    Object v = value(args[0]);
                    long x = v == null ? 0 : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
                    return "getInt".equals(n) ? (Object) (int) x : "getShort".equals(n) ? (Object) (short) x : (Object) x;
                }
                case "getBoolean": {
                    Object v = value(args[0]);
                    return v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
                }
                case "wasNull":
                    return wasNull;
                case "findColumn":
                    for (int i = 0; i < columns.size(); i++)
                        if (columns.get(i).equalsIgnoreCase((String) args[0]))
                            return i + 1;
                    throw new SQLException("Invalid column name '" + args[0] + "'.");
                case "getMetaData":
                    return metaData();
                case "close":
                case "setFetchSize":
                case "clearWarnings":
                    return null;
                case "getWarnings":
                    return null;
                case "isClosed":
                    return false;
                default:
                    return DB2StandInDriver.unsupported(n);
            }
        };
        return (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, h);
    }

    ResultSetMetaData metaData() {
        InvocationHandler h = (proxy, m, args) -> {
            String n = m.getName();
            Object c = DB2StandInDriver.common(proxy, n, args);
            if (c != null)
                return c;
            switch (n) {
                case "getColumnCount":
                    return columns.size();
                case "getColumnName":
                case "getColumnLabel":
                    return column((Integer) args[0]);
                case "getColumnType":
                    return Types.VARCHAR;
                case "getColumnTypeName":
                    return "VARCHAR";
                default:
                    return DB2StandInDriver.unsupported(n);
            }
        };
        return (ResultSetMetaData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSetMetaData.class}, h);
    }
}
