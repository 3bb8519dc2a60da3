// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_TypeObjectIDType {
    private String localString;
    private Organization_TypeReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public Organization_TypeReferenceEnumeration getType() {
        return localType;
    }

    public void setType(Organization_TypeReferenceEnumeration value) {
        localType = value;
    }
}
