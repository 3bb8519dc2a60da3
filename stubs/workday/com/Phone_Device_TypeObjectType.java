// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Phone_Device_TypeObjectType {
    private Phone_Device_TypeObjectIDType[] localID;
    private String localDescriptor;

    public Phone_Device_TypeObjectIDType[] getID() {
        return localID;
    }

    public void setID(Phone_Device_TypeObjectIDType[] value) {
        localID = value;
    }

    public void addID(Phone_Device_TypeObjectIDType value) {
        localID = localID == null ? new Phone_Device_TypeObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}
