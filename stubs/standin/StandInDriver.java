// Shared by the stand-in JDBC drivers under stubs/ (SQL Server, DB2; no outside product of its
// own): the Driver methods that only describe a driver, which takes the URLs starting with its
// prefix; each driver opens its own connections.
package standin;

import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public abstract class StandInDriver implements Driver {

    final String urlPrefix;

    protected StandInDriver(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(urlPrefix);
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
}
