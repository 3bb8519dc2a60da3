// Stand-in for the Axis 1 binding stub generated from the Epic Core web service WSDL (not on any
// registry): getRecords pages through the users of the in-memory EpicServer, with the stub's user
// name and password checked against the server's users.
package eldevan.connector.Epic.webservices.core;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;

import eldevan.connector.Epic.webservices.EpicServer;

public class CoreBindingStub extends Stub {

    public CoreBindingStub(URL endpointURL, Service service) throws AxisFault {
        cachedEndpoint = endpointURL;
    }

    public GetRecordsResultType getRecords(String context, RecordSearchCriteriaType criteria,
            RecordSearchStateType state, String user) throws RemoteException {
        EpicServer server = EpicServer.get();
        server.checkLogin(getUsername(), getPassword());
        if (!"EMP".equals(criteria.getINI())) {
            throw new AxisFault("Unknown master file " + criteria.getINI());
        }
        List<String> ids = server.userIds();
        int from = (state == null) ? 0 : state.getNext();
        int to = Math.min(ids.size(), from + Math.max(1, criteria.getMaximumRecordsPerFetch()));
        List<ResultRecordType> records = new ArrayList<ResultRecordType>();
        for (String id : ids.subList(Math.min(from, ids.size()), to)) {
            String status = server.isActive(id) ? "Active" : "Inactive";
            records.add(new ResultRecordType(id, new ResultRecordFieldType[] { new ResultRecordFieldType("Status", status) }));
        }
        return new GetRecordsResultType(records.toArray(new ResultRecordType[0]),
                to < ids.size() ? new RecordSearchStateType(to) : null);
    }
}
