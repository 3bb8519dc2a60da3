/*
 * Reports the status of a remote IQService as a map, for connectors built on it. getDependencyData
 * gets an RPCService from getService, which reads the host and port attributes. It sends one
 * request, closes the service and returns the response's result attributes. Any failure on that
 * path, including missing attributes, is turned into a fallback map under the key IQService
 * instead of being thrown.
 */
package branobex.connector;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.tools.GeneralException;

public abstract class AbstractIQserviceConnector extends AbstractConnector {
    private static Log _log = LogFactory.getLog(AbstractIQserviceConnector.class);

    public AbstractIQserviceConnector(Application application) {
        super(application);
    }

    public AbstractIQserviceConnector(Application application, String instance) {
        super(application, instance);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getDependencyData() throws ConnectorException {
        Map<String, Object> state = null;
        Map<String, Object> data;
        try {
            if (_log.isDebugEnabled())
                _log.debug("AbstractIQserviceConnector :: getDependencyData() : Enter");
            RPCService rpcService = getService();
            RpcRequest request = new RpcRequest("DependancyData", "getDependancyData", null);
            RpcResponse response;
            // Closing in finally releases the service even when execute throws; that exception
            // still reaches the catch below.
            try {
                response = rpcService.execute(request);
            } finally {
                rpcService.close();
            }
            state = response.getResultAttributes();
        } catch (Exception e) {
            state = new HashMap<String, Object>();
            data = new HashMap<String, Object>();
            data.put("Name","IQService");

            // Matched case-insensitively, so an Invalid service error is reported as the service
            // running without version info; a null message falls to the else branch and reads Not
            // Reachable : null.
            if (e.getMessage() != null
                    && e.getMessage().toLowerCase().contains("Invalid service".toLowerCase())) {
                data.put("IQServiceStatus","Running : VersionInfo Functionality not available.");
            } else {
                data.put("IQServiceStatus", "Not Reachable : " + e.getMessage());
            }
            state.put("IQService", data);

        }
        if (_log.isDebugEnabled())
            _log.debug("AbstractIQserviceConnector :: getDependencyData(): Exit");
        return state;
    }

    // Shared methods to invoke Connector reqeusts
    protected RPCService getService() throws ConnectorException {

        // Get host and port attributes
        String host = null;
        int port = 5050;
        RPCService service = null;
        try {
            // Both attributes are required; a missing one raises GeneralException, which is
            // rewrapped as ConnectorException.
            host = getRequiredStringAttribute("IQServiceHost");
            port = getRequiredIntAttribute("IQServicePort");
            service = new RPCService(host, port);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }

        return service;
    }
}
