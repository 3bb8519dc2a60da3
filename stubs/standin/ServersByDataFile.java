// Shared by the stand-in databases under stubs/ that a JDBC driver reaches (SQL Server, DB2; no
// outside product of its own): one server per data file, made from the file the data setting (a
// system property) names when a connection first asks for it, and kept with its changes for the run.
package standin;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public final class ServersByDataFile<T> {

    /** Makes a server from its data file (null: no file named). */
    public interface Reader<T> {
        T read(String file) throws IOException;
    }

    final String property;
    final String product;
    final Reader<T> reader;
    final Map<String, T> servers = new HashMap<String, T>();

    public ServersByDataFile(String property, String product, Reader<T> reader) {
        this.property = property;
        this.product = product;
        this.reader = reader;
    }

    /** The server of the data file named now by the setting. */
    public synchronized T current() throws SQLException {
        String file = System.getProperty(property, "");
        T s = servers.get(file);
        if (s == null) {
            try {
                s = reader.read(file.isEmpty() ? null : file);
            } catch (IOException e) {
                throw new SQLException(product + " stand-in data unreadable: " + e.getMessage(), e);
            }
            servers.put(file, s);
        }
        return s;
    }
}
