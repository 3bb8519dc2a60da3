// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Communication_Usage_TypeObjectIDType {
    private String localString;
    private Communication_Usage_TypeReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public Communication_Usage_TypeReferenceEnumeration getType() {
        return localType;
    }

    public void setType(Communication_Usage_TypeReferenceEnumeration value) {
        localType = value;
    }
}
