// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class External_Field_and_Parameter_Initialization_ProviderObjectType {
    private External_Field_and_Parameter_Initialization_ProviderObjectIDType[] localID;
    private String localDescriptor;

    public External_Field_and_Parameter_Initialization_ProviderObjectIDType[] getID() {
        return localID;
    }

    public void setID(External_Field_and_Parameter_Initialization_ProviderObjectIDType[] value) {
        localID = value;
    }

    public void addID(External_Field_and_Parameter_Initialization_ProviderObjectIDType value) {
        localID = localID == null ? new External_Field_and_Parameter_Initialization_ProviderObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}
