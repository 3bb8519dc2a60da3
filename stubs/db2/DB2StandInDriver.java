/*
 * Stand-in for the DB2 JDBC driver: connections (jdbc:db2://host:port/DATABASE) to the in-memory
 * DB2 database DB2StandIn, which checks the user and password and answers the statements.
 * Application settings: driverClass db2.DB2StandInDriver, url jdbc:db2://127.0.0.1:50000/SAMPLE.
 */
package db2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import standin.StandInConnection;
import standin.StandInDriver;

public class DB2StandInDriver extends StandInDriver {

    public static final String URL_PREFIX = "jdbc:db2:";

    static {
        try {
            DriverManager.registerDriver(new DB2StandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DB2StandInDriver() {
        super(URL_PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        DB2StandIn server = DB2StandIn.current();
        server.login(info.getProperty("user"), info.getProperty("password"));
        return new StandInConnection((conn, sql, params) -> server.execute(sql, params, info.getProperty("user")), "DB2", "VARCHAR",
                url.substring(url.lastIndexOf('/') + 1).toUpperCase()).proxy();
    }
}
