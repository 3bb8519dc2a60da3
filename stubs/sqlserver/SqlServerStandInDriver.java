/*
 * Stand-in for the SQL Server JDBC driver: connections (jdbc:sqlserver:...) to the in-memory
 * SQL Server instance SqlServerStandIn, which checks the login and answers the statements.
 * Application settings: driverClass sqlserver.SqlServerStandInDriver, url jdbc:sqlserver://127.0.0.1.
 */
package sqlserver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import standin.StandInConnection;
import standin.StandInDriver;

public class SqlServerStandInDriver extends StandInDriver {

    public static final String URL_PREFIX = "jdbc:sqlserver:";

    static {
        try {
            DriverManager.registerDriver(new SqlServerStandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public SqlServerStandInDriver() {
        super(URL_PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        SqlServerStandIn server = SqlServerStandIn.current();
        server.login(info.getProperty("user"), info.getProperty("password"));
        return new StandInConnection(server::execute, "SQL Server", "nvarchar", "master").proxy();
    }
}
