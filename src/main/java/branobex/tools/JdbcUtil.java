package branobex.tools;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JDBC helpers: opening a connection from connector settings, quiet closing, one-value
 * queries and quoting of names written into SQL text.
 */
public class JdbcUtil {

    private static final Log log = LogFactory.getLog(JdbcUtil.class);

    /** Keys of the connection settings map. */
    public static final String ARG_DRIVER_CLASS = "driverClass";
    public static final String ARG_URL = "url";
    public static final String ARG_USER = "user";
    public static final String ARG_PASSWORD = "password";

    /**
     * The connectors whose values escapeSpecialCharactor knows how to escape.
     */
    public enum ConnectorType {
        MSSQLServerConnector,
        PeopleSoftHRMSConnector
    }

    /**
     * Opens a connection from the settings: driverClass (loaded when given), url, user and
     * password; every other entry is passed to the driver as a connection property.
     */
    public static Connection getConnection(Map<?, ?> settings) throws GeneralException {
        if (settings == null) {
            throw new GeneralException("No connection settings");
        }
        String url = Util.otos(settings.get(ARG_URL));
        if (Util.isNothing(url)) {
            throw new GeneralException("No JDBC url in the connection settings");
        }
        String driver = Util.otos(settings.get(ARG_DRIVER_CLASS));
        if (!Util.isNothing(driver)) {
            try {
                Class.forName(driver.trim());
            } catch (ClassNotFoundException e) {
                throw new GeneralException("JDBC driver class not found: " + driver, e);
            }
        }
        Properties props = new Properties();
        for (Map.Entry<?, ?> e : settings.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (e.getValue() == null || ARG_URL.equals(key) || ARG_DRIVER_CLASS.equals(key)) {
                continue;
            }
            props.setProperty(key, e.getValue().toString());
        }
        try {
            return DriverManager.getConnection(url, props);
        } catch (SQLException e) {
            throw new GeneralException("Unable to connect to " + url + ": " + e.getMessage(), e);
        }
    }

    public static void closeResult(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                log.debug("Closing a result set failed", e);
            }
        }
    }

    public static void closeStatement(Statement st) {
        if (st != null) {
            try {
                st.close();
            } catch (SQLException e) {
                log.debug("Closing a statement failed", e);
            }
        }
    }

    public static void closeConnection(Connection c) {
        if (c != null) {
            try {
                c.close();
            } catch (SQLException e) {
                log.debug("Closing a connection failed", e);
            }
        }
    }

    /**
     * The first column of the first row the query returns, as text; null when there is no
     * row. The arguments are bound to the query's parameters in order.
     */
    public static String queryString(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            st = c.prepareStatement(sql);
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    st.setObject(i + 1, args[i]);
                }
            }
            rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            closeResult(rs);
            closeStatement(st);
        }
    }

    /**
     * The value with its single quotes doubled, as the connector's database needs inside a
     * quoted literal.
     */
    public static String escapeSpecialCharactor(String value, ConnectorType type) {
        if (value == null) {
            return null;
        }
        switch (type) {
            case MSSQLServerConnector:
            case PeopleSoftHRMSConnector:
            default:
                return value.replace("'", "''");
        }
    }

    /**
     * The name in quotes for a SQL script: in the single quote when useSingleQuote, else in
     * the double quote; quotes of that kind inside the name are doubled.
     */
    public static String useQuoteForScripts(String name, String doubleQuote, String singleQuote,
                                            boolean useSingleQuote) {
        if (name == null) {
            return null;
        }
        String q = useSingleQuote ? singleQuote : doubleQuote;
        if (q == null || q.isEmpty()) {
            return name;
        }
        return q + name.replace(q, q + q) + q;
    }
}
