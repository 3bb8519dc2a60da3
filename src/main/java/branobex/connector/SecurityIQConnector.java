/*
 * Reads the target hosts of a SecurityIQ database over JDBC. SecurityIQConnector takes the config
 * map of the application's unstructured schema and hands it to a SIQTargetConnector. For each
 * call, that connector opens a new connection through its private connect, which loads the
 * optional driver class and decrypts the password, and it closes the connection when the call
 * ends. No connection is kept between calls.
 */
package branobex.connector;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Schema;
import branobex.tools.GeneralException;

/**
 * Reads a SecurityIQ (File Access Manager) database. The application's "unstructured" schema
 * holds the JDBC settings: url, user, password (encrypted or plain), driverClass and schemaName.
 * The target hosts are the business application managers (BAMs) of the table
 * &lt;schemaName&gt;.bam (columns id, name, case_sensitive).
 */
public class SecurityIQConnector {

    public static final String SCHEMA_UNSTRUCTURED = "unstructured";

    /**
     * String.format puts the schema name in place of %s, because a statement parameter cannot
     * stand for a schema name. The rows come sorted by name, so the returned host list keeps that
     * order.
     */
    private static final String SQL_BAMS = "SELECT id, name, case_sensitive FROM %s.bam ORDER BY name";

    private final Application application;

    public SecurityIQConnector(Application application) {
        this.application = application;
    }

    /**
     * Fails with a GeneralException when the application has no unstructured schema or that schema
     * has no config. Each call builds a new target connector over the schema's config map.
     */
    public SIQTargetConnector getTargetConnector() throws GeneralException {
        Schema schema = application.getSchema(SCHEMA_UNSTRUCTURED);
        if (schema == null || schema.getConfig() == null) {
            throw new GeneralException("Application " + application.getName() + " has no unstructured schema settings");
        }
        return new SIQTargetConnector(schema.getConfig());
    }

    /**
     * The part of the connector that reads the target hosts.
     */
    public static class SIQTargetConnector {

        private final Map<String, Object> config;

        public SIQTargetConnector(Map<String, Object> config) {
            this.config = config;
        }

        /**
         * Opens and closes a connection to the database.
         */
        public void testConnection() throws GeneralException {
            // Try-with-resources closes the connection as soon as the check returns. A failed
            // connect surfaces as a GeneralException.
            try (Connection c = connect()) {
                c.isValid(0);
            } catch (SQLException e) {
                throw new GeneralException(e);
            }
        }

        /**
         * One map per BAM: bamId, bamName and caseSensitive.
         */
        public List<Map<String, Object>> getTargetHosts() throws GeneralException {
            List<Map<String, Object>> hosts = new ArrayList<>();
            String schemaName = String.valueOf(config.get("schemaName"));
            // The name is written into the SQL text, so it must be an identifier: a letter or
            // underscore, then letters, digits or underscores. For example, siq_db passes, while
            // siq.db fails.
            if (!schemaName.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                throw new GeneralException("Invalid schema name " + schemaName);
            }
            // The resources close in reverse order (result set, statement, connection), also when
            // reading a row fails. Any SQLException becomes a GeneralException.
            try (Connection c = connect();
                 PreparedStatement ps = c.prepareStatement(String.format(SQL_BAMS, schemaName));
                 ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, Object> host = new HashMap<>();
                    host.put("bamId", rs.getString(1));
                    host.put("bamName", rs.getString(2));
                    // By the JDBC rules, getBoolean gives false when case_sensitive is SQL NULL.
                    host.put("caseSensitive", rs.getBoolean(3));
                    hosts.add(host);
                }
            } catch (SQLException e) {
                throw new GeneralException(e);
            }
            return hosts;
        }

        private Connection connect() throws GeneralException, SQLException {
            String driver = (String) config.get("driverClass");
            // Loading the named class lets its driver register with DriverManager. Without
            // driverClass, the driver must already be available to DriverManager.
            if (driver != null) {
                try {
                    Class.forName(driver);
                } catch (ClassNotFoundException e) {
                    throw new GeneralException("No JDBC driver " + driver, e);
                }
            }
            // A password that is not a String is turned into text with toString before the current
            // context decrypts it. A missing password is passed on as null.
            String password = (config.get("password") == null) ? null : config.get("password").toString();
            if (password != null) {
                password = BranoBexFactory.getCurrentContext().decrypt(password);
            }
            return DriverManager.getConnection((String) config.get("url"), (String) config.get("user"), password);
        }
    }
}
