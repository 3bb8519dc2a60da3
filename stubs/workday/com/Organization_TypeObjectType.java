// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_TypeObjectType {
    private Organization_TypeObjectIDType[] localID;
    private String localDescriptor;

    public Organization_TypeObjectIDType[] getID() {
        return localID;
    }

    public void setID(Organization_TypeObjectIDType[] value) {
        localID = value;
    }

    public void addID(Organization_TypeObjectIDType value) {
        localID = localID == null ? new Organization_TypeObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}
