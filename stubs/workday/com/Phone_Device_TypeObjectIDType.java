// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Phone_Device_TypeObjectIDType {
    private String localString;
    private Phone_Device_TypeReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public Phone_Device_TypeReferenceEnumeration getType() {
        return localType;
    }

    public void setType(Phone_Device_TypeReferenceEnumeration value) {
        localType = value;
    }
}
