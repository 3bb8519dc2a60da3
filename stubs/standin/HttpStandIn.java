// Shared by the stand-in servers under stubs/ that answer HTTP (SCIM 1.1, SCIM 2, ServiceNow; no
// outside product of its own): the HTTP server on 127.0.0.1 that hands every request under a path
// to the stand-in.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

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
}
