// Shared by the stand-in servers under stubs/ that answer HTTP (SCIM 1.1, SCIM 2, ServiceNow; no
// outside product of its own): the HTTP server on 127.0.0.1 that hands every request under a path
// to the stand-in, and the reading of query strings and form bodies.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public abstract class HttpStandIn {

    private HttpServer server;

    /** Starts serving the requests under the path on the port (0: a free one); called once the data is read. */
    protected void serve(int port, String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, this::handle);
        server.start();
    }

    /** Answers one request. */
    protected abstract void handle(HttpExchange ex) throws IOException;

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The name=value pairs of a query string or form body (null: none). */
    protected static Map<String, String> params(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
