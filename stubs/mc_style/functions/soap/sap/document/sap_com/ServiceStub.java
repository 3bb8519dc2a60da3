// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Client stub of the risk analysis service. Its calls go to the in-memory GRCServer, with the
// basic-authentication user and password set in the client's options.
package mc_style.functions.soap.sap.document.sap_com;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.transport.http.HTTPAuthenticator;
import org.apache.axis2.transport.http.HTTPConstants;

public class ServiceStub extends org.apache.axis2.client.Stub {

    public ServiceStub(ConfigurationContext configurationContext, String targetEndpoint) throws AxisFault {
        _serviceClient = new ServiceClient(configurationContext, null);
        _serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
    }

    public GracIdmRiskWoutNoServicesResponse gracIdmRiskWoutNoServices(GracIdmRiskWoutNoServices request)
            throws RemoteException {
        if (request == null) {
            throw new RemoteException("no request");
        }
        GRCServer server = GRCServer.get();
        Object auth = _serviceClient.getOptions().getProperty(HTTPConstants.AUTHENTICATE);
        if (!(auth instanceof HTTPAuthenticator) || !server.authenticate(((HTTPAuthenticator) auth).getUsername(),
                ((HTTPAuthenticator) auth).getPassword())) {
            throw new AxisFault("Transport error: 401 Error: Unauthorized");
        }
        return server.analyse(request);
    }
}
