package branobex.identityai;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.client.Client;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * This class stops connections which are dead or are open but sitting idle.
 *
 */
public class IdleConnectionMonitor extends TimerTask {

    private static final Log LOG = LogFactory.getLog(IdleConnectionMonitor.class);

    /**
     * Null when the client is null or when its connection manager property holds some other type.
     */
    private final PoolingHttpClientConnectionManager connMgr;

    public IdleConnectionMonitor(Client client) {

        this.connMgr = this.getConnectionManager(client);

    }

    /**
     * Closes expired connections and connections that have been idle 30
     * seconds or more.
     */
    @Override
    public void run() {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Starting IdentityAI IdleConnectionMonitorThread");
        }

        // Expired connections are closed first. Then any connection idle 30 seconds or longer is
        // closed, whatever its expiry.
        if (this.connMgr != null) {
            this.connMgr.closeExpiredConnections();
            this.connMgr.closeIdleConnections(30, TimeUnit.SECONDS);
        }

    }

    /**
     * Gets the connection manager from the client.
     *
     * @param client  The client from which to get the connection manager.
     * @return The connection manager, null if not set up.
     */
    private PoolingHttpClientConnectionManager getConnectionManager(Client client) {

        PoolingHttpClientConnectionManager connMgr = null;

        if (client != null) {
            // This is the key under which the Jersey Apache connector keeps its connection
            // manager. The instanceof check also rejects a null result.
            Object connMgrObj =
                    client.getConfiguration().getProperty("jersey.config.apache.client.connectionManager");
            if (connMgrObj instanceof PoolingHttpClientConnectionManager) {
                connMgr = (PoolingHttpClientConnectionManager) connMgrObj;
            }
        }

        return connMgr;

    }

}
