// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_TypeReferenceEnumeration {
    private String localOrganization_TypeReferenceEnumeration;

    public String getOrganization_TypeReferenceEnumeration() {
        return localOrganization_TypeReferenceEnumeration;
    }

    public void setOrganization_TypeReferenceEnumeration(String value) {
        localOrganization_TypeReferenceEnumeration = value;
    }
}
