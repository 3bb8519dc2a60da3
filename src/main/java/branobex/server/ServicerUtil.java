package branobex.server;

import branobex.api.BranoBexContext;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Decides which services run on which server.
 */
public class ServicerUtil {

    /**
     * True when the Server of that name exists, is active, and the definition's hosts allow
     * it.
     */
    public static boolean isServiceAllowedOnServer(BranoBexContext context, ServiceDefinition definition,
                                                   String serverName)
        throws GeneralException {
        if (definition == null || serverName == null) {
            return false;
        }
        Server server = context.getObjectByName(Server.class, serverName);
        return server != null && !server.isInactive() && definition.isHostAllowed(serverName);
    }

    /**
     * The Server of this host, saved and committed when it does not exist yet. A host runs
     * services only through its Server.
     */
    public static Server registerLocalServer(BranoBexContext context) throws GeneralException {
        String host = Util.getHostName();
        Server server = context.getObjectByName(Server.class, host);
        if (server == null) {
            server = new Server();
            server.setName(host);
            context.saveObject(server);
            context.commitTransaction();
        }
        return server;
    }
}
