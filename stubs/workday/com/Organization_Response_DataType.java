// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_Response_DataType {
    private Organization_WWSType[] localOrganization;

    public Organization_WWSType[] getOrganization() {
        return localOrganization;
    }

    public void setOrganization(Organization_WWSType[] value) {
        localOrganization = value;
    }

    public void addOrganization(Organization_WWSType value) {
        localOrganization = localOrganization == null ? new Organization_WWSType[] { value } : java.util.Arrays.copyOf(localOrganization, localOrganization.length + 1);
        localOrganization[localOrganization.length - 1] = value;
    }
}
