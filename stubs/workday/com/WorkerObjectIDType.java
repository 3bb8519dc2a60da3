// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class WorkerObjectIDType {
    private String localString;
    private WorkerReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public WorkerReferenceEnumeration getType() {
        return localType;
    }

    public void setType(WorkerReferenceEnumeration value) {
        localType = value;
    }
}
