// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class External_Field_and_Parameter_Initialization_ProviderObjectIDType {
    private String localString;
    private External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration getType() {
        return localType;
    }

    public void setType(External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration value) {
        localType = value;
    }
}
