// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class OrganizationReferenceEnumeration {
    private String localOrganizationReferenceEnumeration;

    public String getOrganizationReferenceEnumeration() {
        return localOrganizationReferenceEnumeration;
    }

    public void setOrganizationReferenceEnumeration(String value) {
        localOrganizationReferenceEnumeration = value;
    }
}
