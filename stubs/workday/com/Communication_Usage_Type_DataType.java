// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Communication_Usage_Type_DataType {
    private Boolean localPrimary;
    private Communication_Usage_TypeObjectType localType_Reference;

    public Boolean getPrimary() {
        return localPrimary;
    }

    public void setPrimary(Boolean value) {
        localPrimary = value;
    }

    public Communication_Usage_TypeObjectType getType_Reference() {
        return localType_Reference;
    }

    public void setType_Reference(Communication_Usage_TypeObjectType value) {
        localType_Reference = value;
    }
}
