// Shared by the stand-in JDBC drivers under stubs/ (SQL Server, DB2; no outside product of its
// own): the connection, statement and result set a driver hands out, as proxies over the stand-in
// server behind it, which answers each statement with computed rows.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One connection: the database in use and the statements made on it. */
public class StandInConnection {

    /** The stand-in server behind the connections. */
    public interface Server {
        /**
         * Runs one statement with its parameters for the connection; answers its rows, or null for
         * a statement without rows.
         */
        Result execute(StandInConnection conn, String sql, Map<Integer, Object> params) throws SQLException;
    }

    /** Rows of a result: column names in order, then the rows. */
    public static class Result {
        public final List<String> columns;
        public final List<Map<String, Object>> rows;

        public Result(String... columns) {
            this(List.of(columns));
        }

        public Result(List<String> columns) {
            this(columns, new ArrayList<Map<String, Object>>());
        }

        public Result(List<String> columns, List<Map<String, Object>> rows) {
            this.columns = columns;
            this.rows = rows;
        }
    }

    /** The calls one proxy answers, by method name. */
    interface Calls {
        Object answer(Object proxy, String name, Object[] args) throws Throwable;
    }

    final Server server;
    /** The product named in the proxies' descriptions and errors, e.g. "SQL Server". */
    final String product;
    /** The type name the result sets give their (character) columns. */
    final String columnTypeName;
    public String database;
    boolean closed;

    public StandInConnection(Server server, String product, String columnTypeName, String database) {
        this.server = server;
        this.product = product;
        this.columnTypeName = columnTypeName;
        this.database = database;
    }

    Object unsupported(String method) throws SQLException {
        throw new SQLFeatureNotSupportedException(method + " is not supported by the " + product + " stand-in");
    }

    Object common(Object proxy, String name, Object[] args) {
        if ("toString".equals(name))
            return product + " stand-in " + Integer.toHexString(System.identityHashCode(proxy));
        if ("hashCode".equals(name))
            return System.identityHashCode(proxy);
        if ("equals".equals(name))
            return proxy == args[0];
        return null;
    }

    /** A proxy of the type: the Object methods answered here, every other call by the calls given. */
    <T> T proxy(Class<T> type, Calls calls) {
        InvocationHandler h = (proxy, m, args) -> {
            Object c = common(proxy, m.getName(), args);
            return c != null ? c : calls.answer(proxy, m.getName(), args);
        };
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, h));
    }

    public Connection proxy() {
        return proxy(Connection.class, (proxy, n, args) -> {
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
                // isValid ignores its timeout argument and never asks the server; it only reflects
                // close having been called.
                case "isValid":
                    return !closed;
                case "getAutoCommit":
                    return true;
                // Auto-commit always reads true, yet commit and rollback quietly do nothing in
                // this stub, where JDBC throws SQLException for them in auto-commit mode; none of
                // these calls checks whether the connection is closed either.
                case "setAutoCommit":
                case "commit":
                case "rollback":
                case "clearWarnings":
                case "setReadOnly":
                case "setTransactionIsolation":
                case "getWarnings":
                    return null;
                case "getCatalog":
                    return database;
                default:
                    return unsupported(n);
            }
        });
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
        StandInConnection.Result r = conn.server.execute(conn, sql, params);
        if (r == null) {
            resultSet = null;
            // A statement that returns no rows reports an update count of 0 whatever it changed,
            // unlike a JDBC driver, which gives the number of affected rows.
            updateCount = 0;
            return false;
        }
        List<Map<String, Object>> rows = maxRows > 0 && r.rows.size() > maxRows ? r.rows.subList(0, maxRows) : r.rows;
        resultSet = new StandInResultSet(conn, r.columns, rows).proxy();
        updateCount = -1;
        return true;
    }

    PreparedStatement0 proxy() {
        return conn.proxy(PreparedStatement0.class, (proxy, n, args) -> {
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
                    // On a statement that returns rows, executeUpdate gives -1 here instead of
                    // throwing SQLException as JDBC requires.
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
                    // A negative limit is accepted here without the SQLException JDBC throws, and
                    // run treats it, like 0, as no limit.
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
                case "getWarnings":
                // Closing a statement does nothing and isClosed stays false, so a closed statement
                // still runs, where JDBC throws SQLException.
                case "close":
                    return null;
                case "isClosed":
                    return false;
                default:
                    return conn.unsupported(n);
            }
        });
    }
}

/** The statement type handed out: prepared and callable at once. */
interface PreparedStatement0 extends CallableStatement {
}

/** A scrollable, read-only result over computed rows. */
class StandInResultSet {
    final StandInConnection conn;
    final List<String> columns;
    final List<Map<String, Object>> rows;
    int index = -1;
    boolean wasNull;

    StandInResultSet(StandInConnection conn, List<String> columns, List<Map<String, Object>> rows) {
        this.conn = conn;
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
        return conn.proxy(ResultSet.class, (proxy, n, args) -> {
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
                // Closing a result set does nothing here, and reads keep working afterwards,
                // unlike JDBC, which throws on a closed result set.
                case "close":
                case "setFetchSize":
                case "clearWarnings":
                case "getWarnings":
                    return null;
                case "isClosed":
                    return false;
                default:
                    return conn.unsupported(n);
            }
        });
    }

    ResultSetMetaData metaData() {
        return conn.proxy(ResultSetMetaData.class, (proxy, n, args) -> {
            switch (n) {
                case "getColumnCount":
                    return columns.size();
                case "getColumnName":
                case "getColumnLabel":
                    return column((Integer) args[0]);
                case "getColumnType":
                    // Every column reports VARCHAR whatever Java type its values have, where a
                    // JDBC driver gives each column's actual SQL type.
                    return Types.VARCHAR;
                case "getColumnTypeName":
                    return conn.columnTypeName;
                default:
                    return conn.unsupported(n);
            }
        });
    }
}
