// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class OrganizationObjectIDType {
    private String localString;
    private OrganizationReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public OrganizationReferenceEnumeration getType() {
        return localType;
    }

    public void setType(OrganizationReferenceEnumeration value) {
        localType = value;
    }
}
