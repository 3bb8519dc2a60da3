// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class WorkerObjectType {
    private WorkerObjectIDType[] localID;
    private String localDescriptor;

    public WorkerObjectIDType[] getID() {
        return localID;
    }

    public void setID(WorkerObjectIDType[] value) {
        localID = value;
    }

    public void addID(WorkerObjectIDType value) {
        localID = localID == null ? new WorkerObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}
