// Stand-in for the Axis2 client stub generated from the Workday Human_Resources WSDL (not on any
// registry): each operation is handed, with the WS-Security user and password the connector put in
// the header, to the in-memory WorkdayServer.
package workday.com;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Stub;

public class Human_ResourcesServiceStub extends Stub {

    public Human_ResourcesServiceStub(String targetEndpoint) throws AxisFault {
        _serviceClient = new WorkdayServiceClient();
    }

    public void cleanup() throws AxisFault {
    }

    private WorkdayServer login() throws AxisFault {
        WorkdayServiceClient client = (WorkdayServiceClient) _serviceClient;
        return WorkdayServer.get().login(client.token("Username"), client.token("Password"));
    }

    public Get_Workers_Response get_Workers(Get_Workers_Request request)
            throws RemoteException, Processing_FaultMsg, Validation_FaultMsg {
        return login().getWorkers(request.getGet_Workers_Request());
    }

    public Get_Organizations_Response get_Organizations(Get_Organizations_Request request)
            throws RemoteException, Processing_FaultMsg, Validation_FaultMsg {
        return login().getOrganizations();
    }

    public Maintain_Contact_Information_for_Person_Event_Response maintain_Contact_Information(
            Maintain_Contact_Information_for_Person_Event_Request request)
            throws RemoteException, Processing_FaultMsg, Validation_FaultMsg {
        login().maintainContactInformation(request.getMaintain_Contact_Information_for_Person_Event_Request());
        return new Maintain_Contact_Information_for_Person_Event_Response();
    }
}
