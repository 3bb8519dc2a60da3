// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Client stub of the risk analysis service. Its calls go to the in-memory GRCServer.
package mc_style.functions.soap.sap.document.sap_com;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;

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
        return GRCServer.get().analyse(request);
    }
}
