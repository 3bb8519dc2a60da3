// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Communication_Usage_TypeObjectType {
    private Communication_Usage_TypeObjectIDType[] localID;
    private String localDescriptor;

    public Communication_Usage_TypeObjectIDType[] getID() {
        return localID;
    }

    public void setID(Communication_Usage_TypeObjectIDType[] value) {
        localID = value;
    }

    public void addID(Communication_Usage_TypeObjectIDType value) {
        localID = localID == null ? new Communication_Usage_TypeObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}
