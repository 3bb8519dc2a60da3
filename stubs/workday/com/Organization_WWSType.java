// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_WWSType {
    private Organization_WWS_DataType localOrganization_Data;

    public Organization_WWS_DataType getOrganization_Data() {
        return localOrganization_Data;
    }

    public void setOrganization_Data(Organization_WWS_DataType value) {
        localOrganization_Data = value;
    }
}
