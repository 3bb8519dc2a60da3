// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_Request_CriteriaType {
    private Organization_TypeObjectType[] localOrganization_Type_Reference;

    public Organization_TypeObjectType[] getOrganization_Type_Reference() {
        return localOrganization_Type_Reference;
    }

    public void setOrganization_Type_Reference(Organization_TypeObjectType[] value) {
        localOrganization_Type_Reference = value;
    }

    public void addOrganization_Type_Reference(Organization_TypeObjectType value) {
        localOrganization_Type_Reference = localOrganization_Type_Reference == null ? new Organization_TypeObjectType[] { value } : java.util.Arrays.copyOf(localOrganization_Type_Reference, localOrganization_Type_Reference.length + 1);
        localOrganization_Type_Reference[localOrganization_Type_Reference.length - 1] = value;
    }
}
